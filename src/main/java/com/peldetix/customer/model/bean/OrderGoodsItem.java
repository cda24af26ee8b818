package com.peldetix.customer.model.bean;

/**
 * An item of an order with the shop order it belongs to.
 */
public class OrderGoodsItem {
    private String orderid;
    private GoodsOrderInfo order;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public GoodsOrderInfo getOrder() {
        return order;
    }
}
