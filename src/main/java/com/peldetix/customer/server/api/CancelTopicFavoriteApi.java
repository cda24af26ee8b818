package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：取消话题收藏
 */
public interface CancelTopicFavoriteApi {

    /**
     * @param id (body, required) : ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("topic/favorite/delete")
    Observable<String> cancelTopicFavorite(@Field("id") String id);
}
