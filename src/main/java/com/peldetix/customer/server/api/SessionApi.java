/*
 * Parameterless GET on the host-relative /user/session; the reply arrives as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface SessionApi {

    @GET("/user/session")
    @Headers("X-Requested-with:ec.native")
    Observable<String> session();

}
