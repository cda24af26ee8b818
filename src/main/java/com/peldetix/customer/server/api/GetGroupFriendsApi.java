package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取一个分组中的好友
 */
public interface GetGroupFriendsApi {

    /**
     * @param groupID 分组的ID
     * @return 分组内的好友
     */
    @GET("user/friends/by_group")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getGroupFriends(@Query("groupID") long groupID);
}
