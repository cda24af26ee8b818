/*
 * Fetches /product/images for the given id. Because the path starts with a slash, any path segment
 * on the base URL is ignored.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductImagesApi {

    @GET("/product/images")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getImages(@Query("id") String id);

}
