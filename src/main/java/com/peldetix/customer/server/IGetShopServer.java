/*
 * Declares getShop, taking id, longitude, latitude and city, all as strings.
 */
package com.peldetix.customer.server;

public interface IGetShopServer {
    void getShop(String id, String longitude, String latitude,String city);
}
