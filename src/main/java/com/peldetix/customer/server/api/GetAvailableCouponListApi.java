package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取可用优惠劵列表 需要分页
 */
public interface GetAvailableCouponListApi {

    /**
     * 获取可用优惠劵列表
     *
     * @return 可用优惠劵列表
     */
    @GET("product/user_coupons")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getAvailableCouponList(@Query("drop") String skip,
                                              @Query("take") String take);
}
