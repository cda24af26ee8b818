/*
 * Declares cancelTopicFavorite, a void call taking one String topicId.
 */
package com.peldetix.customer.server;

public interface ICancelTopicFavoriteServer {
    void cancelTopicFavorite(String topicId);
}
