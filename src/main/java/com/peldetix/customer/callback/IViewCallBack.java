/*
 * Callback that returns raw response data together with its request URL and sub-module type, or an
 * error.
 */
package com.peldetix.customer.callback;

import com.peldetix.customer.Constants;

/**
 * @Description: View回调
 */
public interface IViewCallBack {

    void dataCallBack(String url, String data, Constants.ModuleType.SUB_Module type);
    void showError(String error);
}
