/*
 * Holds a product line built by its constructor from a name, picture path, price and number. Being
 * Serializable, the line can be passed between screens as an extra.
 */
package com.peldetix.customer.model.bean;

import java.io.Serializable;

/**
 * A product line on the after-sale and order sample screens: name, picture path, price and
 * number.
 */
public class GoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String path;
    private String price;
    private String num;
    /**
     * abstrac, count and hasFree are not set by the constructor and have no setters, so they stay
     * null and false unless filled by deserialization.
     */
    private String abstrac;
    private String count;
    private boolean hasFree;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getAbstrac() {
        return abstrac;
    }

    public String getCount() {
        return count;
    }

    public boolean isHasFree() {
        return hasFree;
    }

    /**
     * Stores only these four values; num is text, so a numeric count must be converted to a String
     * before it is passed in.
     */
    public GoodsBean(String name, String path, String price, String num) {
        this.name = name;
        this.path = path;
        this.price = price;
        this.num = num;
    }
}
