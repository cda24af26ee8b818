package com.peldetix.customer.base;

/**
 * @Description: BasePresenter
 */

public interface IBasePresenter {

    /**
     * 取消订阅
     */
    void unsubcrible();

}
