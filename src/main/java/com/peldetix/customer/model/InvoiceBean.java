package com.peldetix.customer.model;

/**
 * The saved invoice (product/invoice).
 */
public class InvoiceBean {
    private String id;

    public String getId() {
        return id;
    }
}
