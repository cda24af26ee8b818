/*
 * Declares a parameterless GET on user/friends/wait_accept that emits the raw String body.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface WaitAcceptApi {
    @GET("user/friends/wait_accept")
    @Headers("X-Requested-with:ec.native")
    Observable<String> waitAccept();
}
