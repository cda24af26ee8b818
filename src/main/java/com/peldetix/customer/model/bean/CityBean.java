package com.peldetix.customer.model.bean;

/**
 * A province, city or district.
 */
public class CityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
