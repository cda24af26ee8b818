/*
 * Declares getCities, keyed by an int provinceId and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface ICitiesServer extends IBasePresenter{
    void getCities(int provinceId);
}
