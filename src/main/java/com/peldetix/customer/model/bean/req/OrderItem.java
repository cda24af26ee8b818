package com.peldetix.customer.model.bean.req;

/**
 * An item to order (type "sku" or "combo"), passed between screens as JSON.
 */
public class OrderItem {
    private String id;
    private String quantity;
    private String type;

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
}
