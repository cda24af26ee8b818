/*
 * Declares updateShopItem, taking id and count, both as strings.
 */
package com.peldetix.customer.server;

public interface IUpdateShopCartServer {
    void updateShopItem(String id,String count);
}
