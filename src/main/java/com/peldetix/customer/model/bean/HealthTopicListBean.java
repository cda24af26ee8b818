package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A page of health articles.
 */
public class HealthTopicListBean {
    private List<HealthTopicBean> list;

    public List<HealthTopicBean> getList() {
        return list;
    }
}
