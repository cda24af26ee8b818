/*
 * Serializable carrier for after-sale data, with plain getters and setters. One group of fields
 * holds a list of goods with a boolean flag stored beside it. The other group holds an after-sale
 * number, its status and a single goods entry.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.GoodsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请售后商品信息
 */

public class AfterSaleBean implements Serializable {
    // 获取申请信息
    private boolean hasList;
    /**
     * Stays null until setBeanList is called, and the getter returns this same list rather than a
     * copy.
     */
    private ArrayList<GoodsBean> beanList;
    // 获取申请状态信息
    private String afterSaleNo;
    private String status;
    private GoodsBean bean;

    public boolean isHasList() {
        return hasList;
    }

    public void setHasList(boolean hasList) {
        this.hasList = hasList;
    }

    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GoodsBean getBean() {
        return bean;
    }

    public void setBean(GoodsBean bean) {
        this.bean = bean;
    }

    public ArrayList<GoodsBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(ArrayList<GoodsBean> beanList) {
        this.beanList = beanList;
    }


}
