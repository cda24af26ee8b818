/*
 * Declares productComments, taking itemId, temp and size, all as strings.
 */
package com.peldetix.customer.server;

public interface IProductCommentsServer {
    void productComments(String itemId,String temp,String size);
}
