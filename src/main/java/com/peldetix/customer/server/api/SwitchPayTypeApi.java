/*
 * Moves cart entries to another list with a form-encoded POST.
 */
package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface SwitchPayTypeApi {

    @POST("/shopping_cart/move_to")
    @Headers("X-Requested-with:ec.native")
    @FormUrlEncoded
    Observable<String> switchPayType(@Field("ids") List<Long> ids, @Field("type") String type);
}
