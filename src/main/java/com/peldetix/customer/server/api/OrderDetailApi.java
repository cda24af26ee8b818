/*
 * GET on product/order keyed by the id query parameter; a null id sends no parameter at all.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderDetailApi {

    @GET("product/order")
    @Headers("X-Requested-with:ec.native")
    Observable<String> orderDetails(@Query("id") String id);

}
