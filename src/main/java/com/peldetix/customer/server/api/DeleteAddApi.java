package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：删除地址
 */
public interface DeleteAddApi {

    /**
     * @param id 地址的ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("/user/address/delete")
    Observable<String> deleteAdd(@Field("id") long id);
}
