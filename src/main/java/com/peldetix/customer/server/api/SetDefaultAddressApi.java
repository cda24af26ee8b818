/*
 * Marks one address as the default.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface SetDefaultAddressApi {

    @POST("user/address/set_default")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> setDefaultAdd(@Field("id") long id);
}
