package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：接受某人的好友请求
 */
public interface ConfirmFriendApi {

    /**
     * @param friendID 好友的ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("user/friend/accept")
    Observable<String> confirmFriend(@Field("userIDFrom") long friendID);
}
