/*
 * Declares getDistricts, keyed by an int cityId and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IDistrictsServer extends IBasePresenter{
    void getDistricts(int cityId);
}
