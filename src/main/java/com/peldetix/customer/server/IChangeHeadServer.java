/*
 * Declares changeHead, taking a long id and an imgurl string, and returning nothing.
 */
package com.peldetix.customer.server;

public interface IChangeHeadServer {
    void changeHead(long id,String imgurl);
}
