package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A page of products and the total count.
 */
public class ProductListBean {
    private int count;
    private List<ProductBean> list;

    public int getCount() {
        return count;
    }

    public List<ProductBean> getList() {
        return list;
    }
}
