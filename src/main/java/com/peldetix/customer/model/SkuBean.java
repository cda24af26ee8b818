package com.peldetix.customer.model;

/**
 * A sku in the cart, filled by hand from the cart reply: specs are the spec values joined by ";",
 * createAt the date joined by "-", and image a picture path. Those three are an array, a list and
 * an object in the reply, so Gson skips them.
 */
public class SkuBean {
    private String id;
    private String name;
    private String barCode;
    private String brandID;
    private String productID;
    private String salesVolume;
    private String salesPrice;
    private String inventory;
    private transient String createAt;
    private transient String specs;
    private transient String image;
    private boolean prescription;
    private boolean onShelf;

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

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPrescription() {
        return prescription;
    }

    public void setPrescription(boolean prescription) {
        this.prescription = prescription;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }
}
