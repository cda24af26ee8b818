/*
 * Read-only order as parsed from a reply: its id, status and total price, plus the items whose
 * getOrder gives each item's shop order.
 */
package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * An order with the items of all its shop orders.
 */
public class OrderSummary {
    private String id;
    private String status;
    private double totalPrice;
    /**
     * With no setter, only a reflective parser fills this list.
     */
    private List<OrderGoodsItem> orderDetailList;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<OrderGoodsItem> getOrderDetailList() {
        return orderDetailList;
    }
}
