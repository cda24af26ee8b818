package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：添加商品收藏
 */
public interface AddFavoriteApi {

    /**
     * @param id (body, required) : ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("product/favorite")
    Observable<String> addFavorite(@Field("id") String id);
}
