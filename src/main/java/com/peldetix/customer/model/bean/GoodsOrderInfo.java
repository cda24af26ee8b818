/*
 * Plain holder for one shop order's code, shop name and status, read and written through getters
 * and setters that do no checks.
 */
package com.peldetix.customer.model.bean;

/**
 * A shop order: its code, shop and status.
 */
public class GoodsOrderInfo {
    private String orderCode;
    private String shopName;
    /**
     * Status is free text, and no set of allowed values is fixed here.
     */
    private String status;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
