package com.peldetix.customer.model;

/**
 * A contact shown with a local picture (resId).
 */
public class CustomerBean {
    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
