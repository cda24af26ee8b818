package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：创建分组
 */
public interface CreateGroupApi {

    /**
     * 创建分组
     *
     * @param title 标题
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/group/create")
    Observable<String> createGroup(@Field("name") String title);
}
