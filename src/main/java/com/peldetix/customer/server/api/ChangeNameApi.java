package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：更改姓名
 */
public interface ChangeNameApi {

    /**
     * @param key 用户姓名
     * @return Observable<String>
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/name/update")
    Observable<String> changeName(@Field("name") String key);
}
