/*
 * Declares getCode, taking a phone string, on top of IBasePresenter's inherited members.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IAuthCodeServer extends IBasePresenter{
    void getCode(String phone);
}
