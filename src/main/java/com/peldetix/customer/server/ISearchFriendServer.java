/*
 * Declares searchFriend, a void call taking one keyword string.
 */
package com.peldetix.customer.server;

public interface ISearchFriendServer {
    void searchFriend(String keyword);
}
