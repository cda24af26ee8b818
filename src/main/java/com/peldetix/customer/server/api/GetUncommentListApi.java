/*
 * Pages through ec/posts/pending.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetUncommentListApi {

    @GET("ec/posts/pending")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getUncommentList(@Query("drop") long drop,
                                        @Query("take") int take);
}
