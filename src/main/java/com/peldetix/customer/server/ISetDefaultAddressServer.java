/*
 * Declares setDefaultAdd, a void call taking one long id.
 */
package com.peldetix.customer.server;

public interface ISetDefaultAddressServer {
    void setDefaultAdd(long id);
}
