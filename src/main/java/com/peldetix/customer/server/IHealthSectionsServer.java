/*
 * Declares getHealthSections, taking a String id and extending IBasePresenter's contract.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IHealthSectionsServer extends IBasePresenter{
    void getHealthSections(String id);
}
