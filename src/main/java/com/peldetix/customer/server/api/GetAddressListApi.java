package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取地址列表
 */
public interface GetAddressListApi {

    /**
     * 获取地址列表
     *
     * @return 地址列表
     */
    @GET("/user/addresses")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getAddList();
}
