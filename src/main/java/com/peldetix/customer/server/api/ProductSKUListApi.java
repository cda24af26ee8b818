/*
 * Host-relative GET on /product/skus/by_product, passing the id argument as productID.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductSKUListApi {

    @GET("/product/skus/by_product")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getSKUById(@Query("productID") String id);
}
