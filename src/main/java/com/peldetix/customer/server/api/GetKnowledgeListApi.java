/*
 * Lists entries from the shared topics endpoint, filtered by board code and section.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface GetKnowledgeListApi {

    @GET("topics")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getKnowledgeList(@Query("bbsCode") String bbsCode,
                                @Query("drop") long drop,
                                @Query("take") int take,
                                @Query("sectionID") String sectionID);

}
