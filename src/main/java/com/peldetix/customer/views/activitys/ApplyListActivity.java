/*
 * Shows an after-sale list screen. init sets the title and attaches an AfterSaleListAdapter over a
 * new empty ArrayList, and the back arrow finishes the activity. Nothing in this class adds
 * entries to that list.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.AfterSaleListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.AfterSaleBean;

import java.util.ArrayList;

public class ApplyListActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_after_sale)
    RecyclerView rvAfterSale;

    /**
     * The list the adapter reads from; changes to it appear only after the adapter is notified.
     */
    private ArrayList<AfterSaleBean> serlist;
    private AfterSaleListAdapter adapter;

    /**
     * Sets the title and the adapter over an empty list; initViews runs it.
     */
    public void init() {
        mTitle.setText("售后列表");
        serlist = new ArrayList<>();
        adapter = new AfterSaleListAdapter(serlist, this);
        rvAfterSale.setAdapter(adapter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_list;
    }


    /**
     * ButterKnife binds this to a click on the back arrow.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }
}
