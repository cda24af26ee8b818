/*
 * Declares getOrderList, taking a long id, an int type and a string page.
 */
package com.peldetix.customer.server;

public interface IGetOrderListServer {
    void getOrderList(long id,int type,String page);
}
