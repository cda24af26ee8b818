/*
 * Issues a parameterless GET on product/invoice and emits the response body as a String for the
 * caller to parse.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface GetInvoiceApi {

    @GET("product/invoice")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getInvoice();
}
