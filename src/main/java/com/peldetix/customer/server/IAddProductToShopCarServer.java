/*
 * Declares addProductToShopCar, taking productId and quantity as strings, extending
 * IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IAddProductToShopCarServer extends IBasePresenter{
    void addProductToShopCar(String productId,String quantity);
}
