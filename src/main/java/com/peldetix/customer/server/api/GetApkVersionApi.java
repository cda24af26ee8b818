package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * 描述：获取最新版本号
 */
public interface GetApkVersionApi {

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    @GET("/environment/android/ec/latest_version")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getApkVersion();
}
