/*
 * Declares confirmFriend, a void call taking a single long id.
 */
package com.peldetix.customer.server;

public interface IConfirmFriendServer {
    void confirmFriend(long id);
}
