/*
 * Declares getProductProperties, taking a productId string and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductPropertiesServer extends IBasePresenter{
    void getProductProperties(String productId);
}
