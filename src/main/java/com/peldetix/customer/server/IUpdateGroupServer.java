/*
 * Declares updateGroup, taking a long groupId and a groupName string.
 */
package com.peldetix.customer.server;

public interface IUpdateGroupServer {
    void updateGroup(long groupId,String groupName);
}
