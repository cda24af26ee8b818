/*
 * Sends one GET to user/friend/groups with the fixed X-Requested-with header, and the Observable
 * emits the raw response body as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface GetGroupsApi {

    @GET("user/friend/groups")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getGroups();
}
