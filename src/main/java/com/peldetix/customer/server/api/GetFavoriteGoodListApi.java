package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取我的商品收藏 需要分页
 */
public interface GetFavoriteGoodListApi {

    /**
     * 获取商品收藏列表
     *
     * @param skip 跳过的数量
     * @param take 加载的数量
     * @return 商品收藏列表
     */
    @GET("products/favorite")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getFavoriteList(@Query("drop") String skip,
                                       @Query("take") String take);
}
