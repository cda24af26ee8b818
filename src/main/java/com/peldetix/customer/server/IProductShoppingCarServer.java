/*
 * Declares getProductShoppingCar, taking pageIndex as a string and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductShoppingCarServer extends IBasePresenter{
    void getProductShoppingCar(String pageIndex);
}
