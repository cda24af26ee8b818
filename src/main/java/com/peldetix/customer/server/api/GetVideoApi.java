/*
 * Lists entries from the same topics endpoint used by the knowledge and health topic calls, but
 * without any section filter.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetVideoApi {

    @GET("topics")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getVideo(@Query("bbsCode") String bbsCode,
                                @Query("drop") String drop,
                                @Query("take") String take);
}
