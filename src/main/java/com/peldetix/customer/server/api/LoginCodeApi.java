/*
 * Signs in with a mobile number and an SMS code.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginCodeApi {

    @POST("account/mobile/sms/signin")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> login(@Field("mobile") String name,
                             @Field("authentication_code") String code);
}
