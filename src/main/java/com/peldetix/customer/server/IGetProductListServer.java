/*
 * Declares getProductList, taking a long categoryId and an int pageNo, then sort, key and brandId
 * as strings.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IGetProductListServer extends IBasePresenter{
    void getProductList(long categoryId, int pageNo,String sort,String key,String brandId);
}
