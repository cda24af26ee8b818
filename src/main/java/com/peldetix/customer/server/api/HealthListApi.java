/*
 * Queries /sections by bbsCode. The leading slash resolves from the host root, unlike the relative
 * sections path in HealthSectionsApi.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HealthListApi {

    @GET("/sections")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getHealthList(@Query("bbsCode") String bbsCode);
}
