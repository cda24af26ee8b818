/*
 * Callback for a product detail request: raw response text or an error.
 */
package com.peldetix.customer.callback;

/**
 * @Description: 商品详情回调
 */
public interface IProductDetailCallBack {
    void productDetailCallBack(String data);
    void showError(String error);
}
