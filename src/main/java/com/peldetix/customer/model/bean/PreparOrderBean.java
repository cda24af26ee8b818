package com.peldetix.customer.model.bean;

/**
 * A line of an order being built: a sku or (sku null) a combo, with its quantity and cart entry.
 */
public class PreparOrderBean {
    private String quantity;
    private String shoppingCartID;
    private ShopCarSKUBean sku;
    private ComBean combo;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartID(String shoppingCartID) {
        this.shoppingCartID = shoppingCartID;
    }

    public ShopCarSKUBean getSku() {
        return sku;
    }

    public void setSku(ShopCarSKUBean sku) {
        this.sku = sku;
    }

    public ComBean getCombo() {
        return combo;
    }

    public void setCombo(ComBean combo) {
        this.combo = combo;
    }
}
