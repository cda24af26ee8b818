/*
 * Declares getPJCount, a void call with no parameters, for implementers to supply.
 */
package com.peldetix.customer.server;

public interface IGetPJServer {
    void getPJCount();
}
