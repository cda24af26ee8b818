/*
 * Declares getSKUById, taking a single productId string and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductSKUListServer extends IBasePresenter{
    void getSKUById(String productId);
}
