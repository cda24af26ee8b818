package com.peldetix.customer.model;

import java.util.List;

/**
 * A page of product/orders/by_self: the total count and the orders.
 */
public class BigOrderBean {
    private int count;
    private List<OrderBean> list;

    public int getCount() {
        return count;
    }

    public List<OrderBean> getList() {
        return list;
    }
}
