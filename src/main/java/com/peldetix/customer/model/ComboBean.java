/*
 * Holds one cart combo: ids, flags and the list of ComboUnitBean units it contains. Every field
 * has a setter, so a combo can be built or changed by hand. brandID and salesVolume can be written
 * but not read back here.
 */
package com.peldetix.customer.model;

import java.util.List;

/**
 * A combo in the cart with its units (sku and quantity).
 */
public class ComboBean {
    private String id;
    private String name;
    private String brandID;
    private String productID;
    private String salesVolume;
    /**
     * This flag and onShelf are plain booleans, so an absent key reads as false.
     */
    private boolean prescription;
    private boolean onShelf;
    /**
     * Null until setUnits is called or the reply supplies units; getUnits returns this same list,
     * not a copy.
     */
    private List<ComboUnitBean> units;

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

    public List<ComboUnitBean> getUnits() {
        return units;
    }

    public void setUnits(List<ComboUnitBean> units) {
        this.units = units;
    }
}
