package com.peldetix.customer.model;

import java.util.List;

/**
 * One order in the order list. status is pending, failed, success, shipped, arrived, done,
 * returning, returned or canceled.
 */
public class OrderBean {
    private long id;
    private String status;
    private double payment;
    private double deliveryCost;
    private List<MyOrderItem> items;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getPayment() {
        return payment;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public List<MyOrderItem> getItems() {
        return items;
    }
}
