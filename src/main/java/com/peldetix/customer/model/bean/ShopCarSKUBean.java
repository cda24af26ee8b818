/*
 * Mutable sku line that the caller fills field by field. Only id, name, productID, salesPrice and
 * image can be read back; the other setters fill fields that have no getter here. Price, stock and
 * sales volume are held as text.
 */
package com.peldetix.customer.model.bean;

/**
 * A sku line of an order being built.
 */
public class ShopCarSKUBean {
    private String id;
    private String name;
    private String barCode;
    private String brandID;
    private String productID;
    private String salesVolume;
    /**
     * Callers must parse this before multiplying by a quantity, e.g. "12.50" with quantity "2"
     * gives 25.0.
     */
    private String salesPrice;
    private String inventory;
    /**
     * Both prescription and onShelf start false until their setters run.
     */
    private boolean prescription;
    private boolean onShelf;
    /**
     * setImage stores the reference it is given, so changing that ImageBean later changes this
     * line's image too.
     */
    private ImageBean image;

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

    public void setBarCode(String barCode) {
        this.barCode = barCode;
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

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setPrescription(boolean prescription) {
        this.prescription = prescription;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }
}
