/*
 * Declares orderDetails, a void call taking one String named oid.
 */
package com.peldetix.customer.server;

public interface IOrderDetailsServer {
    void orderDetails(String oid);
}
