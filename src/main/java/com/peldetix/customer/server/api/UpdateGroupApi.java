/*
 * Declares a Retrofit POST that sends a group id and new name as form fields and emits the reply
 * as a String.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateGroupApi {
    @POST("user/friend/group/update")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> updateGroup(@Field("id") long id,
                           @Field("name") String name);
}
