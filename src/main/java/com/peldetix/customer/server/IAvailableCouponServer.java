/*
 * Declares getCouponList, taking a String temp, a long all and an int pageIndex.
 */
package com.peldetix.customer.server;

public interface IAvailableCouponServer {
    void getCouponList(String temp,long all,int pageIndex);
}
