/*
 * Mutable sign-in form with a getter and setter for each of its five fields and no checks. The
 * caller decides which set of fields to fill, and the unused ones stay null.
 */
package com.peldetix.customer.model.bean.req;

/**
 * Sign-in input: mobile and password (or SMS code), or userID, useAs and token for a token sign-
 * in.
 */
public class LoginReq {
    private String userID;
    private String useAs;
    private String token;
    private String mobile;
    /**
     * Held as a String in memory for as long as this object lives.
     */
    private String password;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUseAs() {
        return useAs;
    }

    public void setUseAs(String useAs) {
        this.useAs = useAs;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
