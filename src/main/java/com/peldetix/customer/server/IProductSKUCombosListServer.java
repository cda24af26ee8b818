/*
 * Declares getSKUCombosById, taking productId and skuId strings and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductSKUCombosListServer extends IBasePresenter{
    void getSKUCombosById(String productId,String skuId);
}
