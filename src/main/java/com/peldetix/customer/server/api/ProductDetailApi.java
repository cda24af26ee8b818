/*
 * Host-relative GET on /product/detail keyed by id; it shares the id parameter with the images,
 * info and instruction lookups.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductDetailApi {

    @GET("/product/detail")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductDetail(@Query("id") String id);
}
