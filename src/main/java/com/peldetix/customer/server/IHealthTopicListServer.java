/*
 * Declares getHealthTopicList, taking pageIndex, categoryId, keyword and sectionId strings, and
 * extends IBasePresenter.
 */
package com.peldetix.customer.server;

import com.peldetix.customer.base.IBasePresenter;

public interface IHealthTopicListServer extends IBasePresenter{
    void getHealthTopicList(String pageIndex, String categoryId,String keyword,String sectionId);
}
