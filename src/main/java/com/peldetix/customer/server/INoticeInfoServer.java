/*
 * Declares getNoticeInfo, taking a String id and extending IBasePresenter's contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface INoticeInfoServer extends IBasePresenter{
    void getNoticeInfo(String id);
}
