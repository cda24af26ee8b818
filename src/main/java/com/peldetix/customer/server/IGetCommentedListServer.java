/*
 * Declares getCommentedList, taking a long id and an int page.
 */
package com.peldetix.customer.server;

public interface IGetCommentedListServer {
    void getCommentedList(long id,int page);
}
