/*
 * Declares getBannerById, a void call taking a bannerId string, and extends IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IBannerDetailServer extends IBasePresenter{
    void getBannerById(String bannerId);
}
