/*
 * Declares upload, taking a java.io.File plus type, company and product strings.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

import java.io.File;

public interface ILoadServer extends IBasePresenter{
    void upload(File f,String type,String company,String product);
}
