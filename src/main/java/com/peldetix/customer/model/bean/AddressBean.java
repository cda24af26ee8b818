/*
 * One delivery address. Province, city and suburb each carry both an id and a name, alongside the
 * consignee, mobile number and street detail. Being Serializable, the whole address can travel
 * between screens as an extra. Every field has a setter, but userID has no getter here.
 */
package com.peldetix.customer.model.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A delivery address. The JSON key "default" (a Java keyword) maps to defaultX.
 */
public class AddressBean implements Serializable {
    /**
     * Fixed at 1 so serialized copies still match the class while its fields stay compatible;
     * changing it makes older copies fail to read.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * Can be set but not read back through this class.
     */
    private int userID;
    private String consignee;
    private String mobile;
    /**
     * The id of each level pairs with its name; setting one without the other leaves the two out
     * of step.
     */
    private int provinceID;
    private String provinceName;
    private int cityID;
    private String cityName;
    private int suburbID;
    private String suburbName;
    private String unitDetail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSuburbID() {
        return suburbID;
    }

    public void setSuburbID(int suburbID) {
        this.suburbID = suburbID;
    }

    public String getSuburbName() {
        return suburbName;
    }

    public void setSuburbName(String suburbName) {
        this.suburbName = suburbName;
    }

    public String getUnitDetail() {
        return unitDetail;
    }

    public void setUnitDetail(String unitDetail) {
        this.unitDetail = unitDetail;
    }

    /**
     * The annotation is needed because "default" cannot be a Java field name; Gson reads and
     * writes this field under that key, and a reply without the key leaves it false.
     */
    @SerializedName("default")
    private boolean defaultX;

    public boolean isDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }
}
