/*
 * Parameterless GET on region/provinces; the body is emitted as a String for the caller to parse.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface ProvincesApi {

    @GET("region/provinces")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProvinces();
}
