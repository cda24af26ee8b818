package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取好友的信息
 */
public interface GetFriendApi {

    /**
     * @param friendID 好友的ID
     * @return 好友的信息
     */
    @GET("user/friend")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getFriend(@Query("friendID") long friendID);
}
