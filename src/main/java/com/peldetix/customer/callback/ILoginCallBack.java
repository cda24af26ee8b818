/*
 * Callback for a login request: raw response text or an error message.
 */
package com.peldetix.customer.callback;

public interface ILoginCallBack {

    void loginCallBack(String data);

    void showError(String error);
}
