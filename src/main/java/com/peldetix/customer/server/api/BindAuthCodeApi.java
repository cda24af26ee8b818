package com.peldetix.customer.server.api;

import com.peldetix.customer.model.bean.RespBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：发送认证码（绑定手机号用）
 */
public interface BindAuthCodeApi {

    /**
     * 发送认证码（绑定手机号用）
     *
     * @param mobile 手机号
     * @return RespBean<Integer>
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("account/oauth/mobile/bind/authentication_code/send")
    Observable<RespBean<Integer>> getCode(@Field("mobile") String mobile);
}
