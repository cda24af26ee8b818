/*
 * Declares deleteGroup, a void call taking one long groupId.
 */
package com.peldetix.customer.server;

public interface IDeleteGroupServer {
    void deleteGroup(long groupId);
}
