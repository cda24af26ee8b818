package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：添加商品信息到购物车
 */
public interface AddProductToShopCarApi {

    /**
     * @param productSKUID 商品SKU ID
     * @param quantity 数量
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("shopping_cart/sku_item/add")
    Observable<String> addProductToShopCar(@Field("productSKUID") String productSKUID,
                                           @Field("quantity") String quantity);
}
