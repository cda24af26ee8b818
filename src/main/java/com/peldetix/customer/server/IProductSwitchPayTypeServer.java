/*
 * Declares switchPayType, taking a list of long ids and a comboid string.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

import java.util.List;

public interface IProductSwitchPayTypeServer extends IBasePresenter{
    void switchPayType(List<Long> id,String comboid);
}
