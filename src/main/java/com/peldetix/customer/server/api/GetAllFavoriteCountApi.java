package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取我的收藏总数
 */
public interface GetAllFavoriteCountApi {

    /**
     * 获取我的收藏总数
     *
     * @return 我的收藏总数
     */
    @GET("user/favorite/count")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getAllFavoriteCount();
}
