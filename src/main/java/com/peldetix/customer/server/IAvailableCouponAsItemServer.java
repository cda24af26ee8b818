/*
 * Declares getCouponListAsItem, taking a String temp and a long all.
 */
package com.peldetix.customer.server;

public interface IAvailableCouponAsItemServer {
    void getCouponListAsItem(String temp,long all);
}
