/*
 * Host-relative GET on /product; a null id sends the request with no query.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductInfoApi {

    @GET("/product")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductInfo(@Query("id") String id);
}
