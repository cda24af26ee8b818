package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：旧版-获取医生开具的优惠券（活动）
 */
public interface GetCouponFromDoctorOldApi {

    /**
     * @param path       路径
     * @param doctorCode code
     * @return String
     */
    @GET("{path}")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCouponFromDoctor(@Path("path") String path, @Query("code") String doctorCode);
}
