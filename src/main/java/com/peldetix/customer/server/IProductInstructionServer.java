/*
 * Declares getInstruction, taking a productId string and extending IBasePresenter's contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IProductInstructionServer extends IBasePresenter{
    void getInstruction(String productId);
}
