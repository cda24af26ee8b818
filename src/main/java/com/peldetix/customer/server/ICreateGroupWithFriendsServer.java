/*
 * Declares createGroupWithFriends, taking a groupName and a list of long friend ids.
 */
package com.peldetix.customer.server;

import java.util.List;

public interface ICreateGroupWithFriendsServer {
    void createGroupWithFriends(String groupName, List<Long> friendIds);
}
