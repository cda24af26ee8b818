/*
 * Declares getHomeWealth, taking a String id and extending IBasePresenter's contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IHomeWealthServer extends IBasePresenter{
    void getHomeWealth(String id);
}
