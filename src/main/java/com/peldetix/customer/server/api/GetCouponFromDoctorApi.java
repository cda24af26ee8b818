package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 描述：获取医生开具的优惠券（活动）
 */
public interface GetCouponFromDoctorApi {

    /**
     * @param doctorUserID 医生的用户ID
     * @return String
     */
    @GET("doctor/{doctorUserID}/take_coupon")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCouponFromDoctor(@Path("doctorUserID") String doctorUserID);

}
