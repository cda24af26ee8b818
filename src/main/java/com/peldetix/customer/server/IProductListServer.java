/*
 * Declares getProductList, taking categoryId, all, pageIndex, count and keywords, all as strings.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductListServer extends IBasePresenter{
    void getProductList(String categoryId,String all,String pageIndex,String count,String keywords);
}
