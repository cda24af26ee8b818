/*
 * Callback for the home banner list: raw response text or an error message.
 */
package com.peldetix.customer.callback;

/**
 * @Description: 首页广告位接口回调
 */

public interface IBannerListCallBack {

    void bannerListCallBack(String data);

    void showError(String error);

}
