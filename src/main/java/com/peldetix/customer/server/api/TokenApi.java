/*
 * The fixed useAs=app_ec query sits inside the path, so every call sends it from the host root.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface TokenApi {

    @GET("/account/token?useAs=app_ec")
    @Headers("X-Requested-with:ec.native")
    Observable<String> token();

}
