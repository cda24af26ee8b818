/*
 * Package-private contract for ordering a product directly by type, id and quantity.
 */
package com.peldetix.customer.server.impl;

interface INewOrderServer  {

    /**
     * 从产品直接下单
     * */
    void getOrderProduct(String type, String id, String quantity);
}
