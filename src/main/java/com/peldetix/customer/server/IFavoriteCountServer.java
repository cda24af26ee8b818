/*
 * Declares getFavoriteCount, a void call with no parameters, for implementers to supply.
 */
package com.peldetix.customer.server;

public interface IFavoriteCountServer {
    void getFavoriteCount();
}
