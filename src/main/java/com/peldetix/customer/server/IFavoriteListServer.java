/*
 * Declares getFavoriteList, passing pageIndex and count as strings rather than numbers.
 */
package com.peldetix.customer.server;

public interface IFavoriteListServer {
    void getFavoriteList(String pageIndex,String count);
}
