/*
 * Declares getAddList, a void call with no parameters, so any result reaches callers some other
 * way.
 */
package com.peldetix.customer.server;

public interface IAddressListServer {
    void getAddList();
}
