package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：修改手机号
 */
public interface ChangePhoneApi {

    /**
     * @param newPhone    电话
     * @param newPassword 密码
     * @param code        验证码
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("account/mobile/update")
    Observable<String> change(@Field("mobile") String newPhone,
                              @Field("password") String newPassword,
                              @Field("authentication_code") String code);
}
