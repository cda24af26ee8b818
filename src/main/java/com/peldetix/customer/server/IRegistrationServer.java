/*
 * Declares register, taking a RegistReq object, alongside IBasePresenter's inherited members.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;
import com.peldetix.customer.model.bean.req.RegistReq;

public interface IRegistrationServer extends IBasePresenter{
    void register(RegistReq registReq);
}
