/*
 * Pages through topics/favorite.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetTopicsFavoriteGoodListApi {

    @GET("topics/favorite")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getTopicFavoriteList(@Query("drop") String drop,
                                      @Query("take") String take);

}
