package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：通过市的ID来获取城区名称
 */
public interface DistrictsApi {

    /**
     * 通过市ID集合来获取城区名称
     *
     * @param id: 城市id
     * @return 城区名称
     */
    @GET("region/suburbs")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getDistricts(@Query("cityID") int id);
}
