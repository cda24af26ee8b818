/*
 * Contract for a view: show or hide progress and report an error message.
 */
package com.peldetix.customer.base;

/**
 * @Description: base回调
 */
public interface IBaseCallBack {

    void showProgressBar();

    void hideProgressBar();

    void showError(String error);

}
