package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

/**
 * 描述：修改姓名服务
 */
public interface IUserNameServer extends IBasePresenter {

    /**
     * 更改姓名
     *
     * @param userName 姓名
     */
    void changeName(String userName);

}
