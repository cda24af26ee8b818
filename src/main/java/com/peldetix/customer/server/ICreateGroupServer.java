/*
 * Declares createGroup, a void call taking one groupName string.
 */
package com.peldetix.customer.server;

public interface ICreateGroupServer {
    void createGroup(String groupName);
}
