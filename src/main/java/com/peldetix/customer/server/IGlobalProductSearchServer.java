/*
 * Declares search, taking key, pageIndex and count strings and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IGlobalProductSearchServer extends IBasePresenter{
    void search(String key, String pageIndex,String count);
}
