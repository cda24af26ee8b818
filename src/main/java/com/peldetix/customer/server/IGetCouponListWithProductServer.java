/*
 * Declares getCouponListWithProduct, a void call taking one productId string.
 */
package com.peldetix.customer.server;

public interface IGetCouponListWithProductServer {
    void getCouponListWithProduct(String productId);
}
