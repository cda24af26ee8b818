package com.peldetix.customer.model.bean;

import com.peldetix.customer.model.ComboBean;
import com.peldetix.customer.model.SkuBean;
import com.google.gson.annotations.SerializedName;

/**
 * A cart entry: a sku or (sku null) a combo, with its quantity; type is the item type ("sku" or
 * "combo"). Gson reads the reply's item into sku whatever its type (a combo's name and price read
 * as a sku's) and skips createAt (a date array) and combo.
 */
public class ShopCarBean {
    private String id;
    private String quantity;
    @SerializedName("itemType")
    private String type;
    private String userID;
    private transient String createAt;
    @SerializedName("item")
    private SkuBean sku;
    private transient ComboBean combo;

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
