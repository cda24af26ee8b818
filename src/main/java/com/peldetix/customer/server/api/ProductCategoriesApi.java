/*
 * Uses a POST with no body fields. The parentID value rides in the URL query, and the leading
 * slash makes the path host-relative.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductCategoriesApi {

    @POST("/categories")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductCategories(@Query("parentID") String id);
}
