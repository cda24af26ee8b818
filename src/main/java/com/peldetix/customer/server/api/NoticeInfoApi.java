/*
 * Fetches the detail of a single advertisement material.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @ClassName: NoticeInfoApi
 * @Description:消息详情
 */

public interface NoticeInfoApi {

    /**
     * The path is host-relative, and the id query parameter selects the record; a null id omits
     * it.
     */
    @GET("/advertisement/material/detail")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getNoticeInfo(@Query("id") String id);
}
