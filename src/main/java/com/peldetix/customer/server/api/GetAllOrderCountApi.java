package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取订单数量
 */
public interface GetAllOrderCountApi {

    /**
     * 获取订单数量
     *
     * @return 订单数量
     */
    @GET("product/orders/count")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getAllOrderCount();
}
