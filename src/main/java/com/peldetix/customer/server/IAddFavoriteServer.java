/*
 * Declares addFavorite, a void call that takes a single String id.
 */
package com.peldetix.customer.server;

public interface IAddFavoriteServer {
    void addFavorite(String id);
}
