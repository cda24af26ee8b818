package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取优惠劵列表
 */
public interface GetCouponListApi {

    /**
     * 获取优惠劵列表
     *
     * @return 优惠劵列表
     */
    @GET("product/user_coupons")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCouponList(@Query("status") String status,
                                     @Query("drop") long dropNum,
                                     @Query("take") int taskNum);
}
