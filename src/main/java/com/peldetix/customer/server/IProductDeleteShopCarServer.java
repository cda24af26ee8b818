/*
 * Declares deleteShopCarList, taking a list of long ids and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

import java.util.List;

public interface IProductDeleteShopCarServer extends IBasePresenter{
    void deleteShopCarList(List<Long> idList);
}
