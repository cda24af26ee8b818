package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取医生信息
 */
public interface GetDoctInfoApi {

    /**
     * 获取医生信息
     *
     * @param id id
     * @return 医生信息
     */
    @GET("user")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getDoctInfo(@Query("userID") String id);
}
