/*
 * Pages through product/orders/by_self with GET, optionally narrowed by status.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetOrderListApi {

    @GET("product/orders/by_self")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getOrderList(@Query("drop") String drop,
                                    @Query("take") String take,
                                    @Query("status[]") String... status);

}
