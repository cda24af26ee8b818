/*
 * Exchanges a user id and token for a sign-in.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface TokenLoginApi {


    @POST("/account/token/signin")
    @Headers("X-Requested-with:ec.native")
    @FormUrlEncoded
    Observable<String> loginForToken(@Field("userID") String userID, @Field("useAs") String use, @Field("token") String token);

}
