/*
 * Declares getAdd, a void call taking one long addressId argument.
 */
package com.peldetix.customer.server;

public interface IAddressServer {
    void getAdd(long addressId);
}
