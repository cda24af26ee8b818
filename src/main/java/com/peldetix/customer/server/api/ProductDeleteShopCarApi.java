/*
 * Removes shopping cart entries through a form-encoded POST.
 */
package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @ClassName: ProductDeleteShopCarApi
 * @Description: 删除购物车
 */

public interface ProductDeleteShopCarApi {

    /**
     * Each id in the list becomes its own repeated ids field, so [3, 7] encodes as ids=3&ids=7. An
     * empty list produces no ids field.
     */
    @POST("/shopping_cart/delete")
    @Headers("X-Requested-with:ec.native")
    @FormUrlEncoded
    Observable<String> deleteShopCarList(@Field("ids") List<Long> ids);
}
