/*
 * Same pattern as the mobile-change request: a host-relative POST path with mobile carried as a
 * query parameter and no request body fields.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GetPswResetYzmApi {

    @Headers("X-Requested-with:ec.native")
    @POST("/account/mobile/password_reset/authentication_code/send")
    Observable<String> getYzm(@Query("mobile") String mobile);
}
