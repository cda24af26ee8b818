/*
 * Host-relative GET on /shopping_cart; the type query value picks which list comes back, and a
 * null type omits the parameter.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductShoppingCarApi {

    //type :必填 如：shopping如果存在则获取普通购物车列表，如果存在
    //subscription则获取订阅购物车

    @GET("/shopping_cart")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getProductShoppingCar(@Query("type") String type);
}
