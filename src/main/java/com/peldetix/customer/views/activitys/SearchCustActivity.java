/*
 * Shows a customer search screen whose list is filled, through AddCustAdapter, with six hard-coded
 * sample customers, each made of a name and a local head image. Both top-bar icons and the back
 * key close the screen. This code sends no search request.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.AddCustAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.CustomerBean;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * description：　搜索页面
 */
public class SearchCustActivity extends AbsBaseActivity {

    @BindView(R.id.rv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    TextView mContent;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.img_right)
    ImageView mRight;
    private AddCustAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cust_search;
    }

    /**
     * Factory for the launching intent, which carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SearchCustActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBack.setOnClickListener((V) -> finish());
        mRight.setOnClickListener((V) -> finish());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter gets the RecyclerView as well as the context; the layout manager is set
        // after the adapter, and RecyclerView accepts either order.
        mAdapter = new AddCustAdapter(this, mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        // Sample entries: one with its own name and five sharing a name, each with a different
        // mipmap head image.
        List<CustomerBean> beans = new ArrayList<>();
        CustomerBean bean = new CustomerBean();
        bean.setName("伐木累");
        bean.setResId(R.mipmap.test_head3);
        beans.add(bean);
        CustomerBean bean2 = new CustomerBean();
        bean2.setName("小石头");
        bean2.setResId(R.mipmap.test_head4);
        beans.add(bean2);
        CustomerBean bean3 = new CustomerBean();
        bean3.setName("小石头");
        bean3.setResId(R.mipmap.test_head5);
        beans.add(bean3);
        CustomerBean bean4 = new CustomerBean();
        bean4.setName("小石头");
        bean4.setResId(R.mipmap.test_head6);
        beans.add(bean4);
        CustomerBean bean5 = new CustomerBean();
        bean5.setName("小石头");
        bean5.setResId(R.mipmap.test_head7);
        beans.add(bean5);
        CustomerBean bean6 = new CustomerBean();
        bean6.setName("小石头");
        bean6.setResId(R.mipmap.test_head1);
        beans.add(bean6);
        // All six entries are handed to the adapter in a single call.
        mAdapter.addDatas(beans);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
