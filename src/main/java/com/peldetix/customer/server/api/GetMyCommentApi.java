/*
 * Fetches ec/post for one entry. The argument named skuID travels as the id query parameter, so
 * the server sees id.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetMyCommentApi {

    @GET("ec/post")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCommentedByProduct(@Query("id") String skuID);

}
