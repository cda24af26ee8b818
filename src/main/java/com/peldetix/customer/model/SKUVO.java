package com.peldetix.customer.model;

/**
 * One spec value of a sku: its key (id and name, the title) and the value.
 */
public class SKUVO {
    private int keyID;
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public SKUVO(int keyID, String keyName, String value) {
        this.keyID = keyID;
        this.title = keyName;
        this.value = value;
    }
}
