/*
 * Callback for a banner detail request: raw response text or an error.
 */
package com.peldetix.customer.callback;

public interface IBannerDetailCallBack {
    void bannerDetailCallBack(String data);
    void showError(String error);
}
