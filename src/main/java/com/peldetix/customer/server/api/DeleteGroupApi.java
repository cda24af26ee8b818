package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：删除分组
 */
public interface DeleteGroupApi {

    /**
     * 删除分组
     *
     * @param id 分组id
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/group/delete")
    Observable<String> deleteGroup(@Field("id") long id);
}
