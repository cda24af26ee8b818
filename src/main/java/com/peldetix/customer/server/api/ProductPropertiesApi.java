/*
 * Host-relative GET on /properties/by_product, with the id argument sent under the query name
 * productID.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductPropertiesApi {

    @GET("/properties/by_product")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductProperties(@Query("productID") String id);
}
