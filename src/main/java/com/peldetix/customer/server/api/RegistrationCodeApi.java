/*
 * Registers through the SMS path without a password.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RegistrationCodeApi {

    @POST("account/mobile/sms/signup")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> register(@Field("mobile") String name,
                                 @Field("authentication_code") String code);
}
