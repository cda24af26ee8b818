/*
 * Reads one page of pay/points/logs entries.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetIntegrationLogApi {

    @GET("pay/points/logs")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getIntegrationLog(@Query("drop") long skip,
                                         @Query("take") int take);

}
