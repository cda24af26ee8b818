package com.peldetix.customer.server.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：获取历史评价列表
 */
public interface GetCommentedListApi {

    /**
     * 获取历史评价列表
     *
     * @param dropNum 跳过的数量
     * @param taskNum 加载的数量
     * @return 评价列表
     */
    @GET("ec/posts/evaluated")
    @Headers("X-Requested-with:ec.native")
    Observable<String> getCommentedList(@Query("drop") long dropNum,
                                        @Query("take") int taskNum);
}
