/*
 * Loads a single topic by its id; a null id sends the GET with no query at all.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HealthArticalApi {

    @GET("topic")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getHealthArtical(@Query("id") String id);
}
