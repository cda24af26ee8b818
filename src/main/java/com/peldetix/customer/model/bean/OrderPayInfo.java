/*
 * Write-only holder: setters fill the order id, status and total, and nothing here reads them
 * back.
 */
package com.peldetix.customer.model.bean;

/**
 * The amount paid for an order.
 */
public class OrderPayInfo {
    private String id;
    private String status;
    /**
     * Stays 0.0 until setTotalAmount is called.
     */
    private double totalAmount;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
