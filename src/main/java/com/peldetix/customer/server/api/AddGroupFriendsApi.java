package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：将好友添加到分组
 */
public interface AddGroupFriendsApi {

    /**
     * @param groupID   分组id
     * @param friendIDs 好友ID集合
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/group/add_friends")
    Observable<String> addGroupFriends(@Field("groupID") long groupID,
                                       @Field("friendIDs") List<Long> friendIDs);
}
