/*
 * Declares getTopicFavoriteList, passing pageIndex and count as strings.
 */
package com.peldetix.customer.server;

public interface ITopicFavoriteListServer {
    void getTopicFavoriteList(String pageIndex,String count);
}
