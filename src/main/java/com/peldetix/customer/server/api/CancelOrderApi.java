package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：取消普通订单API
 */
public interface CancelOrderApi {

    /**
     * @param orderID 订单ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("product/order/cancel")
    Observable<String> cancelOrder(@Field("orderID") String orderID);
}
