/*
 * Fetches the item combos of one product.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductSKUCombosListApi {

    @GET("/product/sku_combos/by_product")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getSKUCombosById(@Query("productID") String id,
                                       @Query("as") String as);
}
