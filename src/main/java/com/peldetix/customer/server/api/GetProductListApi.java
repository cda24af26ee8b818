package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetProductListApi {

    /**
     * brand, category, text and sort are dropped from the query when null; drop and take never
     * are.
     */
    @GET("products")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductList(@Query("drop") long skip,
                                      @Query("take") int take,
                                      @Query("brand") String brandID,
                                      @Query("category") String categoryID,
                                      @Query("text") String keyword,
                                      @Query("sort") String sort);

}
