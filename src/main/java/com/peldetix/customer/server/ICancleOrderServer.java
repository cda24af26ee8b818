/*
 * Declares cancelOrder, a void call taking one String named oid.
 */
package com.peldetix.customer.server;

public interface ICancleOrderServer {
    void cancelOrder(String oid);
}
