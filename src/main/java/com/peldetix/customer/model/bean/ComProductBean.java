/*
 * salesPrice is the sku's normal price as text, and comboPrice is a double for its price inside
 * the combo. quantity counts how many units of the sku the combo holds. comboID, barCode, brandID
 * and productID can be set but not read back here.
 */
package com.peldetix.customer.model.bean;

/**
 * A sku inside a combo: its own price, its price within the combo and how many the combo holds.
 */
public class ComProductBean {
    private String comboID;
    private String name;
    private String barCode;
    private int brandID;
    private int productID;
    /**
     * A String while comboPrice is a double, so comparing the two needs parsing; a null or
     * non-numeric value here makes that parse fail.
     */
    private String salesPrice;
    private double comboPrice;
    /**
     * Units of this sku per combo; an absent key reads as 0.
     */
    private int quantity;
    private ImageBean image;

    public void setComboID(String comboID) {
        this.comboID = comboID;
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

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public double getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(double comboPrice) {
        this.comboPrice = comboPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }
}
