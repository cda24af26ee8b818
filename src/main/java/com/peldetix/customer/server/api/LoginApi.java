/*
 * Signs in with a mobile number and password.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @POST("account/mobile/signin")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> login(@Field("mobile") String name,
                              @Field("password") String psw);
}
