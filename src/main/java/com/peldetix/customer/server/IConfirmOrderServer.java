/*
 * Declares confirmOrder, a void call taking one String named oid.
 */
package com.peldetix.customer.server;

public interface IConfirmOrderServer {
    void confirmOrder(String oid);
}
