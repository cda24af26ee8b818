/*
 * Parameterless GET on ec/posts/count; the Observable emits the reply body as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface GetPJCountApi {

    @GET("ec/posts/count")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getPJCount();
}
