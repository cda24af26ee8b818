/*
 * Sign-up form holding a mobile number, a password and an authentication code. The password has a
 * getter but no setter, so only reflection or a parser can fill it.
 */
package com.peldetix.customer.model.bean.req;

/**
 * Sign-up input.
 */
public class RegistReq {
    private String mobile;
    private String password;
    private String authentication_code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getAuthentication_code() {
        return authentication_code;
    }

    public void setAuthentication_code(String authentication_code) {
        this.authentication_code = authentication_code;
    }
}
