/*
 * Declares addFriend, a void call keyed by one long userId.
 */
package com.peldetix.customer.server;

public interface IAddFriendServer {
    void addFriend(long userId);
}
