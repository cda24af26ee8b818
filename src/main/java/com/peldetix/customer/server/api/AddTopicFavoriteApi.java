package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：添加话题收藏
 */
public interface AddTopicFavoriteApi {

    /**
     * @param id (body, required) : ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("topic/favorite")
    Observable<String> addTopicFavorite(@Field("id") String id);
}
