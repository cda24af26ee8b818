package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取商品可用优惠劵（商品）
 */
public interface GetCouponListAsItemApi {

    /**
     * 根据特定项目获取可用的优惠券列表
     *
     * @return 可用优惠劵列表
     */
    @GET("product/user_coupons/available_with_items")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCouponListAsItem(@Query("items[0].type") String type,
                                           @Query("items[0].id") long id);
}
