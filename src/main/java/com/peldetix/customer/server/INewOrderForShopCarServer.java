/*
 * Declares newOrderForShopCar, which takes its ids as one String rather than a list.
 */
package com.peldetix.customer.server;

public interface INewOrderForShopCarServer {
    void newOrderForShopCar(String ids);
}
