/*
 * Declares getGroupFriends, a void call taking one long groupId.
 */
package com.peldetix.customer.server;

public interface IGetGroupFriendsServer {
    void getGroupFriends(long groupId);
}
