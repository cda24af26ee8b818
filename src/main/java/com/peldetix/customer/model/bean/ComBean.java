/*
 * Describes a combo as it is sold: one salesPrice for the whole set and the skus, each with a
 * quantity and a combo price. getSkus hands out the stored list itself, so changes made to that
 * list show in the bean. brandID, salesVolume and onShelf can be set but not read back here.
 */
package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A combo (a set of skus sold together at salesPrice).
 */
public class ComBean {
    private String id;
    private String name;
    private String brandID;
    private String productID;
    private String salesVolume;
    /**
     * Text, as sent; it prices the whole set, while each ComProductBean keeps its own salesPrice.
     */
    private String salesPrice;
    private boolean onShelf;
    private List<ComProductBean> skus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public List<ComProductBean> getSkus() {
        return skus;
    }

    public void setSkus(List<ComProductBean> skus) {
        this.skus = skus;
    }
}
