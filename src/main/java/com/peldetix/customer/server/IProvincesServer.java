/*
 * Declares getProvinces, a void call with no parameters, extending IBasePresenter's contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProvincesServer extends IBasePresenter{
    void getProvinces();
}
