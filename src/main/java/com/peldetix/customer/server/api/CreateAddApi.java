package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：新建地址
 */
public interface CreateAddApi {

    /**
     * @param mobile      电话
     * @param name        姓名
     * @param houseNumber 详细地址
     * @param province    省
     * @param city        城市
     * @param county      区
     * @param isDefault   是否为默认
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/address/create")
    Observable<String> createAdd(@Field("mobile") String mobile,
                                 @Field("consignee") String name,
                                 @Field("unitDetail") String houseNumber,
                                 @Field("provinceID") long province,
                                 @Field("cityID") long city,
                                 @Field("suburbID") long county,
                                 @Field("default") boolean isDefault);
}
