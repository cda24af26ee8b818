/*
 * Pages through /products, filtered by brand, category and text.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductListApi {

    @GET("/products")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductList(@Query("brand") String brand,
                                      @Query("category") String category,
                                      @Query("text") String name,
                                      @Query("drop") String skip,
                                      @Query("take") String take);
}
