package com.peldetix.customer.model.bean;

import com.peldetix.customer.model.ComboBean;
import com.peldetix.customer.model.SkuBean;

/**
 * A cart entry: a sku or (sku null) a combo, with its quantity; type is the item type ("sku" or
 * "combo").
 */
public class ShopCarBean {
    private String id;
    private String quantity;
    private String type;
    private String userID;
    private String createAt;
    private SkuBean sku;
    private ComboBean combo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    public ComboBean getCombo() {
        return combo;
    }

    public void setCombo(ComboBean combo) {
        this.combo = combo;
    }
}
