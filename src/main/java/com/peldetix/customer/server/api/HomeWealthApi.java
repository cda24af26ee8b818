/*
 * Fetches advertisement materials for one collection. Unlike most calls in this package, the
 * response is converted into RespListBean of BannerBean by the configured converter instead of
 * arriving as a raw String.
 */
package com.peldetix.customer.server.api;

import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.RespListBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeWealthApi {

    @GET("advertisement/materials/by_collection")
    @Headers("X-Requested-with:ec.native")
    Observable<RespListBean<BannerBean>> getHomeWealth(@Query("collectionID") String collectionID);
}
