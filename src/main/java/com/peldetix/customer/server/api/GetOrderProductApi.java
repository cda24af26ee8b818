/*
 * Queries items/online for a single line item.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetOrderProductApi {

    @GET("items/online")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getOrderProduct(@Query("items[0].type") String type,
                                       @Query("items[0].id") String id,
                                       @Query("items[0].quantity") String quantity);
}
