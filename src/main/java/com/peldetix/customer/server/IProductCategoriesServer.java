/*
 * Declares getProductCategories, taking a categoryId string and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductCategoriesServer extends IBasePresenter{
    void getProductCategories(String categoryId);
}
