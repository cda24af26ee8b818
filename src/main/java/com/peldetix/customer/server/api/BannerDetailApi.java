package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：通过id获取广告素材详细
 */
public interface BannerDetailApi {

    /**
     * @param id 广告素材ID
     * @return 广告素材详细
     */
    @GET("/advertisement/material/detail")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getBannerDetailById(@Query("id") String id);
}
