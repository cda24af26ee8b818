/*
 * Declares a Retrofit endpoint that posts an address update as a form-encoded body and emits the
 * server's reply as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateAddApi {
    @POST("user/address/update")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> updateAdd(@Field("id") long id,
                              @Field("mobile") String mobile,
                              @Field("consignee") String consignee,
                              @Field("provinceID") long provinceID,
                              @Field("cityID") long cityID,
                              @Field("suburbID") long suburbID,
                              @Field("unitDetail") String unitDetail,
                              @Field("default") boolean isDefault);
}
