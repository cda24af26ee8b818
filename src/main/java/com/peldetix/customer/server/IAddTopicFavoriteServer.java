/*
 * Declares addTopicFavorite, a void call taking a single String id.
 */
package com.peldetix.customer.server;

public interface IAddTopicFavoriteServer {
    void addTopicFavorite(String id);
}
