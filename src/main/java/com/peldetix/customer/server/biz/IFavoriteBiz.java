/*
 * Merges nine single-request interfaces into one type, so FavoriteServer can implement them all
 * and callers depend on one interface instead of nine. A new request means extending one more
 * interface here and adding a forwarding method and helper in FavoriteServer.
 */
package com.peldetix.customer.server.biz;

import com.peldetix.customer.server.IAddFavoriteServer;
import com.peldetix.customer.server.IAddTopicFavoriteServer;
import com.peldetix.customer.server.ICancelFavoriteServer;
import com.peldetix.customer.server.ICancelTopicFavoriteServer;
import com.peldetix.customer.server.IFavoriteCountServer;
import com.peldetix.customer.server.IFavoriteListServer;
import com.peldetix.customer.server.IGetPJServer;
import com.peldetix.customer.server.IOrderCountServer;
import com.peldetix.customer.server.ITopicFavoriteListServer;

public interface IFavoriteBiz extends IAddFavoriteServer,ICancelFavoriteServer,
        IFavoriteListServer,IAddTopicFavoriteServer,ICancelTopicFavoriteServer,ITopicFavoriteListServer,
        IOrderCountServer,IFavoriteCountServer,IGetPJServer{
}
