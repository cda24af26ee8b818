package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：我的足迹
 */
public interface FootPrintApi {

    /**
     * 我的足迹
     *
     * @param skip 跳过的数量
     * @param take 加载的数量
     * @return 我的足迹
     */
    @GET("products/footprint")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getMyFootPrint(@Query("drop") String skip,
                                      @Query("take") String take);
}
