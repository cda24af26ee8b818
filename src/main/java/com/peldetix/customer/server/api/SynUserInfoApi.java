/*
 * POST to rongcloud/fresh with no parameters or fields; only the fixed header accompanies the
 * request.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface SynUserInfoApi {

    @POST("rongcloud/fresh")
    @Headers("X-Requested-with:ec.native")
    Observable<String> synUserInfo();

}
