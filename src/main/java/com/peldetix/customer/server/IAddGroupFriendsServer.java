/*
 * Declares addGroupFriends, taking one long groupId and a list of long friend ids.
 */
package com.peldetix.customer.server;

import java.util.List;

public interface IAddGroupFriendsServer {
    void addGroupFriends(long groupId, List<Long> friendIds);
}
