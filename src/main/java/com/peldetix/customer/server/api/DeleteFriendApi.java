package com.peldetix.customer.server.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：删除好友
 */
public interface DeleteFriendApi {

    /**
     * @param friendID 好友的ID
     */
    @FormUrlEncoded
    @Headers("X-Requested-with:ec.native")
    @POST("/user/friend/delete")
    Observable<String> deleteFriend(@Field("friendID") long friendID);
}
