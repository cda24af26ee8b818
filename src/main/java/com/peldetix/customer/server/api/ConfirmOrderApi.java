package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：确认普通订单API
 */
public interface ConfirmOrderApi {

    /**
     * 完成订单
     *
     * @param orderID 订单ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("product/order/done")
    Observable<String> confirmOrder(@Field("orderID") String orderID);
}
