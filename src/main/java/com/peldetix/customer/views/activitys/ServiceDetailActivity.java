/*
 * Shows the after-sale detail page: it sets the title and attaches a LogisticAdapter, over a list
 * of StatusBean entries, to the status ListView. ButterKnife binds the views and routes the check,
 * contact and cancel clicks to onViewClicked.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.LogisticAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.StatusBean;

import java.util.ArrayList;

public class ServiceDetailActivity extends AbsBaseActivity {
    @BindView(R.id.check)
    Button check;
    @BindView(R.id.contact)
    Button contact;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lv_status)
    ListView lvStatus;

    /**
     * Status rows for the ListView; it starts empty, so the list shows no entries after initViews.
     */
    private ArrayList<StatusBean> list;
    private LogisticAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("售后详情");
        list = new ArrayList<>();
        // The adapter is built on the same list object that this field keeps.
        adapter = new LogisticAdapter(this, list);
        lvStatus.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }


    @OnClick({R.id.check, R.id.contact, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                break;
            case R.id.contact:
                break;
            case R.id.cancel:
                break;
        }
    }
}
