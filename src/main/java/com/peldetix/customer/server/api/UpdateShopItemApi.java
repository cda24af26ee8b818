/*
 * Declares a Retrofit POST that sends a cart item id and quantity, both already text, as form
 * fields and emits the String reply.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateShopItemApi {
    @POST("shopping_cart/update")
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    Observable<String> updateShopItem(@Field("id") String id,
                                      @Field("quantity") String quantity);
}
