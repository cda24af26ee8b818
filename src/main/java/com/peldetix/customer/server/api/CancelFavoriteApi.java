package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：取消商品收藏
 */
public interface CancelFavoriteApi {

    /**
     * @param id (body, required) : ID
     * @return Observable<String>
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("product/favorite/delete")
    Observable<String> cancelFavorite(@Field("id") String id);
}
