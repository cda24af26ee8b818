/*
 * Declares login, taking a LoginReq, the same argument type that ILoginForTokenServer uses.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;
import com.peldetix.customer.model.bean.req.LoginReq;

public interface ILoginServer extends IBasePresenter{
    void login(LoginReq loginReq);
}
