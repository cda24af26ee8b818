/*
 * Lists health topics from the shared topics endpoint.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HealthTopicListApi {

    @GET("topics")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getHealthTopicList(@Query("bbsCode") String codes,
                                         @Query("drop") String skip,
                                         @Query("take") String take,
                                         @Query("sectionID") String sectionID);
}
