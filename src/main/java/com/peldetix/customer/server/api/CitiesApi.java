package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：通过省的ID来获取市的名称
 */
public interface CitiesApi {

    /**
     * 通过省的ID来获取市ID集合
     *
     * @param id: 省区id
     * @return 市ID集合
     */
    @GET("region/cities")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCities(@Query("provinceID") int id);
}
