package com.peldetix.customer.server.api;

import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.RespListBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：广告
 */
public interface AdvertisementApi {

    /**
     * 根据专辑ID获取广告素材列表
     *
     * @param id (query, required) : 广告专辑ID
     * @return 广告素材列表
     */
    @GET("advertisement/materials/by_collection")
    @Headers("X-Requested-with:ec.native")
    Observable<RespListBean<BannerBean>> getAdvertisement(@Query("collectionID") String id);
}
