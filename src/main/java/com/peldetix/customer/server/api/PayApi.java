/*
 * Form-encoded POST to product/order/pay carrying only orderID; the Observable emits the raw reply
 * as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PayApi {

    @POST("product/order/pay")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> pay(@Field("orderID") String orderID);
}
