/*
 * Declares getAdvProducts, taking a String id and inheriting IBasePresenter's contract too.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

/**
 * Description: 广告对应商品
 */

public interface IAdvProductsServer extends IBasePresenter{

    void getAdvProducts(String id);

}
