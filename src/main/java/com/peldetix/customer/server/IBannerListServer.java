/*
 * Declares getBanners, taking a String type and extending the IBasePresenter contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IBannerListServer extends IBasePresenter{
    void getBanners(String type);
}
