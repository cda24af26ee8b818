package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：修改头像
 */
public interface ChangeHeadApi {

    /**
     * @param imgId 头像图片ID
     * @param imgExtension 头像图片扩展名
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/portrait_image/update")
    Observable<String> changeHead(@Field("portraitImageID") long imgId,
                                  @Field("portraitImageEXT") String imgExtension);
}
