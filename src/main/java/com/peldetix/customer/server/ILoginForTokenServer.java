/*
 * Declares loginForToken, taking a LoginReq object, alongside IBasePresenter's inherited members.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;
import com.peldetix.customer.model.bean.req.LoginReq;

public interface ILoginForTokenServer extends IBasePresenter{
    void loginForToken(LoginReq loginReq);
}
