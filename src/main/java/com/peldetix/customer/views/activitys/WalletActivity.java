/*
 * Lists the user's points log in pages and shows the points figure passed in by the caller. Paging
 * state is the offset drop and the page size take: pull-to-refresh resets drop to 0, and load-more
 * moves it forward by take. The flags isloadMore and isRefresh tell the shared callbacks which
 * kind of request an answer belongs to. dataCallBack parses the "success.list" JSON array and
 * replaces or appends rows in beans, the list the adapter draws from. showError undoes a failed
 * load-more step and passes the message to checkALogin.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.WalletAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.WalletBean;
import com.peldetix.customer.server.impl.GetIntergralLogServerImpl;
import com.peldetix.customer.uitls.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private WalletAdapter mAdapter;
    @BindView(R.id.my_integral_workable)
    TextView myIntegralWorkable;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    private List<WalletBean> beans = new ArrayList<>();
    /**
     * drop is the offset of the next request and take is its size. With take 10 the first page
     * asks for rows 0–9, and each load-more moves drop on by 10.
     */
    int drop = 0,take = 10;

    private GetIntergralLogServerImpl getIntergralLogServer;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,WalletActivity.class);
        return intent;
    }

    /**
     * Registers the refresh listeners, sends the first request at drop 0, then attaches the
     * adapter to the shared beans list, so later notifyDataSetChanged calls show changes made to
     * that same list.
     */
    private void initRecyclerView() {
        initListener();
        getIntergralLogServer = new GetIntergralLogServerImpl(this,bindToLifecycle());
        getIntergralLogServer.getIntegrationLog(drop,take);
        mAdapter = new WalletAdapter(beans, this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

    }
    /**
     * Both flags start false, so the answer to the first request takes the replace branch in
     * dataCallBack and refreshComplete is not called.
     */
    boolean isloadMore;
    boolean isRefresh;
    private void initListener() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Example: after two load-mores drop goes 0 → 10 → 20, and the request asks for
                // rows 20–29.
                drop = drop + take;
                isloadMore = true;
                isRefresh = false;
                getIntergralLogServer.getIntegrationLog(drop,take);
            }

            @Override
            public void onRefreshing() {
                // Refresh restarts from offset 0; its answer clears beans and switches load-more
                // back on.
                drop = 0;
                isloadMore = false;
                isRefresh = true;
                getIntergralLogServer.getIntegrationLog(drop,take);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("我的积分");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "score" extra is shown as given; if the caller leaves it out, getStringExtra returns
        // null.
        String sources = getIntent().getStringExtra("score");
        myIntegralWorkable.setText(sources);
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only answers containing the text "success" are handled; for any other answer nothing
        // here runs and the loading indicators are not completed.
        if (result.contains("success")){
            JSONArray  array = null;
            try {
                JSONObject object = new JSONObject(result);
                JSONObject success = object.getJSONObject("success");
                // optJSONArray returns null when "list" is missing or is not an array, which leads
                // to the toast branch below.
                array = success.optJSONArray("list");
                if (array != null) {
                    List<WalletBean> list = com.alibaba.fastjson.JSONArray.parseArray(array.toString(), WalletBean.class);
                    if(isloadMore){
                        easyRefreshLayout.loadMoreComplete();
                        beans.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // A page shorter than 10 rows counts as the last one, and load-more is
                        // switched off until a refresh sets COMMON_MODEL again. Example: with 25
                        // records, the third page returns 5 rows and load-more stops.
                        if(list.size() < 10){
                            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            ToastUtil.showMessage("没有更多的数据了");
                        }
                    }else {
                        // The first load and a refresh replace the whole list, so an empty page
                        // clears the screen.
                        beans.clear();
                        if(list.size() != 0){
                            beans.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        if(isRefresh){
                            easyRefreshLayout.refreshComplete();
                            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                        }
                    }
                } else {
                  // With no list, the toast depends on the request: "no records" after a refresh
                  // or the first load, and "no more records" after a load-more.
                  if(!isloadMore){
                      easyRefreshLayout.refreshComplete();
                      ToastUtil.showMessage("没有积分记录");
                  }else {
                      easyRefreshLayout.loadMoreComplete();
                      ToastUtil.showMessage("没有更多记录了");
                  }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure still ends whichever indicator is running, so the layout is not
                // left in its loading state.
                if(isloadMore){
                    easyRefreshLayout.loadMoreComplete();
                }else if(isRefresh){
                    easyRefreshLayout.refreshComplete();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        if(isloadMore){
            // Steps drop back by take so the next load-more asks for the same page again. Example:
            // a failed request at 20 leaves drop at 10, and the retry moves it back to 20.
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        }else if(isRefresh){
            easyRefreshLayout.refreshComplete();
        }
        checkALogin(error);
    }
}
