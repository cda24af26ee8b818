/*
 * Parameterless GET on the host-relative /rongcloud/token path; each subscription issues a new
 * request.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface RongTokenApi {

    @GET("/rongcloud/token")
    @Headers("X-Requested-with:ec.native")
    Observable<String> rongToken();
}
