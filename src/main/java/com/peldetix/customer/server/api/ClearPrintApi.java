package com.peldetix.customer.server.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：清空我的足迹
 */
public interface ClearPrintApi {

    /**
     * 清空我的足迹
     */
    @Headers("X-Requested-with:ec.native")
    @POST("/products/footprint/clear")
    Observable<String> clearPrint();
}
