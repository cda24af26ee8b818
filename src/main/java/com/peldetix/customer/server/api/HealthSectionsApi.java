/*
 * Same sections lookup as HealthListApi, but the relative path resolves against the base URL's own
 * path.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HealthSectionsApi {

    @GET("sections")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getHealthSections(@Query("bbsCode") String code);
}
