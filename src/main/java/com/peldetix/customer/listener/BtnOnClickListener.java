package com.peldetix.customer.listener;

import android.view.View;

public interface BtnOnClickListener {
    /**
     * 当Item中存在控件时，需要监听item中控件的点击事件时使用
     *
     * @param position item索引
     * @param view     被点击的view
     */
    void btnClick(int position, View view);
}
