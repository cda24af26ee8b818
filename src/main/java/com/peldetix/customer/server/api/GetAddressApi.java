package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取地址
 */
public interface GetAddressApi {

    /**
     * @param id 地址的ID
     * @return 地址
     */
    @GET("user/address")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getAdd(@Query("id") long id);
}
