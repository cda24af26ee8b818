/*
 * Requests the order list as a form POST to the same path that GetOrderListApi reads with GET.
 */
package com.peldetix.customer.server.api;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RequestOrderListApi {

    @POST("product/orders/by_self")
    @Headers("X-Requested-with:ec.native")
    @FormUrlEncoded
    Observable<String> requestOrderList(@FieldMap Map<String, String> params);

}
