package com.peldetix.customer.model.bean;

/**
 * The IM token from rongcloud/token.
 */
public class RongToken {
    private String token;

    public String getToken() {
        return token;
    }
}
