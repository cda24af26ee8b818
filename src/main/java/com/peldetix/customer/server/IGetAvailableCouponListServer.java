/*
 * Declares getAvailableCouponList, taking categoryId and shopId as strings and returning nothing.
 */
package com.peldetix.customer.server;

public interface IGetAvailableCouponListServer {
    void getAvailableCouponList(String categoryId, String shopId);
}
