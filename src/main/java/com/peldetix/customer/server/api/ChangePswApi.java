package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：修改密码
 */
public interface ChangePswApi {

    /**
     * @param oldPhone    原来的电话
     * @param newPassword 新的密码
     * @param code        验证码
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("account/mobile/password_reset")
    Observable<String> change(@Field("mobile") String oldPhone,
                              @Field("password") String newPassword,
                              @Field("authentication_code") String code);
}
