package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：添加套餐信息到购物车
 */
public interface AddComboToShopCarApi {

    /**
     * 加入购物车
     *
     * @param productSKUComboID 套餐id
     * @param quantity          数量
     * @return Observable<String>
     */
    @FormUrlEncoded
    @Headers("X-Requested-With:ec.native")
    @POST("shopping_cart/combo_item/add")
    Observable<String> addComboToShopCar(@Field("productSKUComboID") String productSKUComboID,
                                         @Field("quantity") String quantity);
}
