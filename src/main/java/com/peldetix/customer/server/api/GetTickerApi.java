/*
 * Parameterless GET on account/ticket; each subscription to the Observable sends a fresh request.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface GetTickerApi {

    @GET("account/ticket")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getTicket();
}
