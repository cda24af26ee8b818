/*
 * Looks up pharmacies/locate around a point, optionally narrowed by item codes.
 */
package com.peldetix.customer.server.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetShopApi {

    @GET("pharmacies/locate")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getShop(@Query("longitude") String longitude,
                               @Query("latitude") String latitude,
                               @Query("radius") String radius,
                               @Query("skus") List<String> skus);
}
