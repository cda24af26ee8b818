package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：将好友从分组中移除
 */
public interface DeleteGroupFriendsApi {

    /**
     * 将好友从分组中移除
     *
     * @param groupID   分组id
     * @param friendIDs 好友ID集合
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/group/remove_friends")
    Observable<String> deleteGroupFriends(@Field("groupID") long groupID,
                                          @Field("friendIDs") List<Long> friendIDs);
}
