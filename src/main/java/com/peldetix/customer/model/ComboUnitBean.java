/*
 * Plain getter/setter holder that pairs one SkuBean with a combo record id, a quantity and a combo
 * price.
 */
package com.peldetix.customer.model;

public class ComboUnitBean {
    private String productSKUComboID;
    private SkuBean sku;
    /**
     * Quantity and price are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String quantity;
    private String comboPrice;

    public String getProductSKUComboID() {
        return productSKUComboID;
    }

    public void setProductSKUComboID(String productSKUComboID) {
        this.productSKUComboID = productSKUComboID;
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getComboPrice() {
		return comboPrice;
	}

	public void setComboPrice(String comboPrice) {
		this.comboPrice = comboPrice;
	}
}
