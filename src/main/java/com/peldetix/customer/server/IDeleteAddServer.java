/*
 * Declares deleteAdd, a void call taking one long addressId.
 */
package com.peldetix.customer.server;

public interface IDeleteAddServer {
    void deleteAdd(long addressId);
}
