/*
 * Declares a version GET; its leading slash resolves from the host root.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface VersionApi {
    @GET("/environment/version")
    @Headers("X-Requested-with:ec.native")
    Observable<String> version();
}
