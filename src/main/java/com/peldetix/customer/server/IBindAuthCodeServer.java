/*
 * Declares getCode(String phone) with the same signature as IAuthCodeServer, as a separate
 * IBasePresenter subtype.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IBindAuthCodeServer extends IBasePresenter{
    void getCode(String phone);
}
