/*
 * Runs a product search over /medicines/products.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @ClassName: GlobalProductSearchApi
 * @Description: 商品全局搜索
 */
public interface GlobalProductSearchApi {

    /**
     * The leading slash makes the path host-relative. The name argument is sent as search, and
     * drop and take are paged as strings.
     */
    @GET("/medicines/products")
    @Headers("X-Requested-with:ec.native")
    Observable<String> search(@Query("search") String name, @Query("drop") String drop, @Query("take") String take);
}
