/*
 * Declares getNotices, taking pageIndex as a string and extending IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface INoticeListServer extends IBasePresenter{
    void getNotices(String pageIndex);
}
