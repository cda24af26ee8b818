/*
 * Saves invoice details through a form-encoded POST.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface SaveInvoiceApi {

    @FormUrlEncoded
    @POST("product/invoice/save")
    @Headers("X-Requested-with:ec.native")
    Observable<String> saveInvoice(@Field("type") String type,
                                   @Field("name") String name,
                                   @Field("taxIdentification") String taxIdentification);
}
