/*
 * Declares addComboToShopCar, taking id and count strings, alongside IBasePresenter's inherited
 * members.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IAddComboToShopCarServer extends IBasePresenter{
    void addComboToShopCar(String id,String count);
}
