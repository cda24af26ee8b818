package com.peldetix.customer.server;

/**
 * 描述：等待接单服务
 */
public interface IWaitAcceptServer {

    /**
     * 等待接单
     */
    void waitAccept();

}
