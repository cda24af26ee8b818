/*
 * Declares deleteGroupFriends, taking a long groupId and a list of long friend ids.
 */
package com.peldetix.customer.server;

import java.util.List;

public interface IDeleteGroupFriendsServer {
    void deleteGroupFriends(long groupId, List<Long> friendIds);
}
