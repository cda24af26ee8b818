/*
 * Loads a list of activity banners through HomeWealthServerImpl and shows them in a list; tapping
 * an entry opens ActiveActivity for it. initViews sends the only request. The answer arrives in
 * dataCallBack, which parses it with GeneralParser into a RespListBean and appends its entries to
 * activies, the list the adapter shares. Errors go to checkALogin.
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

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.ActiveListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.HomeWealthServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WealthActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.rv_active)
    RecyclerView mRecyclerView;

    private ActiveListAdapter mAdapter;
    private HomeWealthServerImpl homeWealthServer;
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,WealthActivity.class);
        return intent;
    }
    /**
     * mAdapter uses this same list. Rows are only ever appended, and click handling looks up
     * entries here by adapter position.
     */
    private List<BannerBean> activies = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("福利社");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is sent before the adapter is attached. Its answer appends to activies and
        // calls notifyDataSetChanged, so the list fills in whenever the answer arrives.
        homeWealthServer = new HomeWealthServerImpl(this,bindToLifecycle());
        homeWealthServer.getHomeWealth("4");
        mAdapter = new ActiveListAdapter(activies,this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped entry's id and start time to ActiveActivity.newIntent and adds
                // its link as the "link" extra. position indexes activies, so that list must match
                // what the adapter shows.
                startActivity(ActiveActivity.newIntent(WealthActivity.this,activies.get(position).getId(),activies.get(position).getStartAt()).putExtra("link", activies.get(position).getLink()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("notice bean :" + result);
        RespListBean<BannerBean> bannersBean = new GeneralParser<RespListBean<BannerBean>>().parser(
                result, new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
        // If the parser returns null, the screen is left unchanged.
        if ((bannersBean != null)) {
            List<BannerBean> beans = bannersBean.getSuccess();
            // An empty success list is only logged; nothing is cleared, so rows already shown
            // stay.
            if(beans.size() == 0){
                NiceLog.e("notice data is empty list");
            }else {
                // Entries are appended, not swapped in, so a second answer would place its rows
                // after the first ones.
                activies.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
