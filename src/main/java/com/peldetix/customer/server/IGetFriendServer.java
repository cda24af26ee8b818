/*
 * Declares getFriend, a void call taking one long userId.
 */
package com.peldetix.customer.server;

public interface IGetFriendServer {
    void getFriend(long userId);
}
