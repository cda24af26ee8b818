package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取默认地址
 */
public interface GetDefaultAddApi {

    /**
     * 获取默认地址
     *
     * @return 默认地址
     */
    @GET("/user/address/default")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getDefaultAdd();
}
