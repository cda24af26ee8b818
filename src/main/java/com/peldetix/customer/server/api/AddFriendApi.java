package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：申请添加好友
 */
public interface AddFriendApi {

    /**
     * @param friendID 对方用户的ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/add")
    Observable<String> addFriend(@Field("userIDTo") long friendID);
}
