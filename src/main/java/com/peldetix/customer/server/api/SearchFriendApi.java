/*
 * Searches user/friends/search by free text.
 */
package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @ClassName: SearchFriendApi
 * @Description: 搜索好友
 */

public interface SearchFriendApi {

    /**
     * The text argument is the only query parameter. A null value sends the GET without a query.
     */
    @GET("user/friends/search")
    @Headers("X-Requested-with:ec.native")
    Observable<String> searchFriend(@Query("text") String text);

}
