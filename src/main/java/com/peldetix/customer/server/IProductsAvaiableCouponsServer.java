/*
 * Declares productsAvailableCoupons, which takes its ids as one String rather than a list.
 */
package com.peldetix.customer.server;

public interface IProductsAvaiableCouponsServer {
    void productsAvailableCoupons(String ids);
}
