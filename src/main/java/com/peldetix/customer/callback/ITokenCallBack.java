/*
 * Callback for a token request: raw response text or an error message.
 */
package com.peldetix.customer.callback;

public interface ITokenCallBack {
    void tokenCallBack(String data);
    void showError(String error);
}
