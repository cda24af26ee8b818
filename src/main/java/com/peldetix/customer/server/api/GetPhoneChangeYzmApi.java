/*
 * POSTs to an absolute path, which Retrofit resolves from the base URL's host root. The mobile
 * value goes in the URL query, not in a form body.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GetPhoneChangeYzmApi {

    @Headers("X-Requested-with:ec.native")
    @POST("/account/mobile/update/authentication_code/send")
    Observable<String> getYzm(@Query("mobile") String mobile);
}
