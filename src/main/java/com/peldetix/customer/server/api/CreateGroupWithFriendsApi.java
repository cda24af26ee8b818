package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：创建一个分组并将好友加入其中
 */
public interface CreateGroupWithFriendsApi {

    /**
     * 创建一个分组并将好友加入其中
     *
     * @param title     标题
     * @param friendIDs 好友id集
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/group/create_with_friends")
    Observable<String> createGroupWithFriends(@Field("name") String title,
                                              @Field("friendIDs") List<Long> friendIDs);
}
