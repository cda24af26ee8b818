package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：我的优惠券数量
 */
public interface GetCouponCountApi {

    /**
     * 获取优惠券数量
     *
     * @return 优惠券数量
     */
    @GET("product/user_coupons/count")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCouponCount();
}
