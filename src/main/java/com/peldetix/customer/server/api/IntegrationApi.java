/*
 * Parameterless GET on pay/points; its log entries are read separately through pay/points/logs.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface IntegrationApi {

    @GET("pay/points")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getIntegration();
}
