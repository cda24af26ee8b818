/*
 * Declares cancelFavorite, a void call taking a single String id.
 */
package com.peldetix.customer.server;

public interface ICancelFavoriteServer {
    void cancelFavorite(String id);
}
