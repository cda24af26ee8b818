package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A sku of a product: id, price and stock as text (parsed by the callers) and its spec values.
 */
public class SKUBean {
    private String id;
    private String name;
    private String salesPrice;
    private String inventory;
    private ImageBean image;
    private List<SpecBean> spec;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getInventory() {
        return inventory;
    }

    public ImageBean getImage() {
        return image;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }
}
