/*
 * Fetches /product/instruction for the id given; the leading slash resolves from the host root.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductInstructionApi {

    @GET("/product/instruction")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getInstruction(@Query("id") String id);
}
