/*
 * Creates an account from a mobile number, password and code.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RegistrationApi {

    @POST("account/mobile/signup")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> register(@Field("mobile") String name,
                                 @Field("password") String psw,
                                 @Field("authentication_code") String code);
}
