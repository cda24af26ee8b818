/*
 * Declares deleteFriend, a void call taking one long friendhipId.
 */
package com.peldetix.customer.server;

public interface IDeleteFriendServer {
    void deleteFriend(long friendhipId);
}
