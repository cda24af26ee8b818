/*
 * Pages through ec/posts/by_product for one product.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @ClassName: ProductCommentsApi
 * @Description: 获取商品评论列表
 */
public interface ProductCommentsApi {

    /**
     * Here productID, drop (from skip) and take are all strings in the query, and any null one is
     * omitted.
     */
    @GET("ec/posts/by_product")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductComments(@Query("productID") String productID, @Query("drop") String skip, @Query("take") String take);

}
