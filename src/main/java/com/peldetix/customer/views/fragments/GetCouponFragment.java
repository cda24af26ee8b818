/*
 * Shows a coupon list in a RecyclerView. When the view is created, finishCreateView builds a
 * WealthCouponAdapter from the list that initData returns and attaches it to the bound rvCoupon
 * view. lazyLoad is empty, so all setup runs once, at view creation.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.WealthCouponAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.model.MyCouponBean;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class GetCouponFragment extends AbsBaseFragment {

    private ArrayList<MyCouponBean> list1 = new ArrayList<>();
    private WealthCouponAdapter mAdapter;
    @BindView(R.id.rvCoupon)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_get_coupon;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        initRecyclView();
    }

    private void initRecyclView() {
        // The adapter receives the activity as its context and the list from initData.
        mAdapter = new WealthCouponAdapter(getActivity(), initData());
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of its parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Uses the project's wrap-content variant of LinearLayoutManager for a vertical list.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private ArrayList<MyCouponBean> initData() {
        return null;
    }
}
