/*
 * Declares getUncommentList, taking a long id and an int page.
 */
package com.peldetix.customer.server;

public interface IGetUncommentListServer {
    void getUncommentList(long id,int page);
}
