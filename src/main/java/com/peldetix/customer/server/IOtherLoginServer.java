/*
 * Declares otherLogin, a void call taking key and openId strings.
 */
package com.peldetix.customer.server;

public interface IOtherLoginServer {
    void otherLogin(String key, String openId);
}
