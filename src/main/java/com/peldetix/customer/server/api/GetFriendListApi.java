package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取自己的好友列表
 */
public interface GetFriendListApi {

    /**
     * 获取自己的好友列表
     *
     * @return 好友列表
     */
    @GET("user/friends")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getFriendList();
}
