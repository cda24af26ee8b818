package com.peldetix.customer.model.bean;

/**
 * One spec value of a sku, e.g. keyName "规格", value "10片".
 */
public class SpecBean {
    private int keyID;
    private String keyName;
    private String value;

    public int getKeyID() {
        return keyID;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getValue() {
        return value;
    }
}
