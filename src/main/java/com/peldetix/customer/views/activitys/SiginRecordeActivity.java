/*
 * Shows the user's footprint list in a two-column grid, paged by offset (drop) and page size
 * (take), with pull-to-refresh and load-more. The first page is fetched in initViews. A refresh
 * resets the offset, and a load-more advances it. The isRefresh and isMore flags record which kind
 * of request is in flight, so dataCallBack knows whether to replace or append, and
 * finishFailedLoad knows what to undo. The "clear" button asks the server to clear the footprints,
 * and a tapped item opens its product page.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SignsListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.FootPrintBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.ClearPrintImpl;
import com.peldetix.customer.server.impl.GetFootPrintServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.GridDividerItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SiginRecordeActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tvRight)
    TextView mRight;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    private SignsListAdapter mAdapter;
    private GetFootPrintServerImpl getFootPrintServer;
    private ClearPrintImpl clearPrintImpl;
    /**
     * drop is the number of items to skip and take is the page size. For example, after two
     * load-mores drop is 20.
     */
    int drop = 0;
    int take = 10;
    /**
     * Both flags are false for the initial load, so its reply is appended and no refresh or
     * load-more indicator is completed.
     */
    boolean isMore, isRefresh;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("我的足迹");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("清空足迹");
        getFootPrintServer = new GetFootPrintServerImpl(this, bindToLifecycle());
        clearPrintImpl = new ClearPrintImpl(this, bindToLifecycle());
        initRecyclerView();
        initListener();
        getFootPrintServer.getFootPrint("" + drop, "" + take);
    }

    private void initListener() {
        //下拉刷新与上拉加载
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The offset moves forward before the request is sent, and a failed response
                // moves it back.
                drop = (drop + take);
                isMore = true;
                isRefresh = false;
                getFootPrintServer.getFootPrint("" + drop, "" + take);
            }

            @Override
            public void onRefreshing() {
                // Resetting drop to 0 makes the server return the first page again, and the reply
                // replaces the whole grid.
                drop = 0;
                isMore = false;
                isRefresh = true;
                getFootPrintServer.getFootPrint("" + drop, "" + take);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sigin_recorde;
    }

    @OnClick({R.id.img_left, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tvRight:
                // The reply comes back through dataCallBack under clear_print.
                clearPrintImpl.clearPrint();
                break;
        }
    }

    private void initRecyclerView() {
        mAdapter = new SignsListAdapter(R.layout.item_sign, this);
        rvSign.setHasFixedSize(true);

        rvSign.setAdapter(mAdapter);
        rvSign.setLayoutManager(new GridLayoutManager(this, 2));
        final GridDividerItem gridDividerItem = new GridDividerItem(this);
        gridDividerItem.setDivider(R.drawable.grid_divider);
        rvSign.addItemDecoration(gridDividerItem);
        rvSign.setItemAnimator(new DefaultItemAnimator());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NiceLog.d("-----------------------------------" + " position:" + position + ",size:" + mAdapter.getData().size());
                // Ignores taps whose position is outside the current data, such as during an
                // update.
                if (position < 0 || position >= mAdapter.getData().size())
                    return;
                FootPrintBean.InnerBean item = mAdapter.getData().get(position);
                // The product id is handed over through SharedUtils, since newIntent is given only
                // the context.
                SharedUtils.getInstance().setProductID(String.valueOf(item.getId()));
                startActivity(ProductInfoActivity.newIntent(SiginRecordeActivity.this));
            }
        });
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module sub_module) {
        // "success" is tested as a substring of the raw reply, and the sub-module then decides
        // which request it answers.
        if (result.contains("success")) {
            if (sub_module.equals(Constants.ModuleType.SUB_Module.foot_print)) {
                GeneralParser<RespBean<FootPrintBean>> parser = new GeneralParser<>();
                RespBean<FootPrintBean> respBean = parser.parser(result, new TypeToken<RespBean<FootPrintBean>>() {
                }.getType(), this);
                List<FootPrintBean.InnerBean> list = respBean.getSuccess().getList();
                // A refresh replaces the data even with an empty list. Any other reply appends
                // only when it has items.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else if (list.size() > 0) {
                    mAdapter.addData(list);
                }
                if (isRefresh) {
                    easyRefreshLayout.refreshComplete();
                    // A refresh turns load-more back on in case an earlier short page switched it
                    // off.
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                }
                if (isMore) {
                    easyRefreshLayout.loadMoreComplete();
                    // A page shorter than 10 is treated as the last one, so load-more is switched
                    // off. For example, 7 items gives NONE.
                    if (list.size() < 10) {
                        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                    }
                }
                isMore = false;
                isRefresh = false;
            } else if (sub_module.equals(Constants.ModuleType.SUB_Module.clear_print)) { //清空足迹
                // Passing null empties the grid.
                mAdapter.setNewData(null);
                ToastUtil.showMessage("清空成功");
            }
        } else {
            JSONTokener jsonParser;
            String errorStr;
            Class<ErrorBean> c = ErrorBean.class;
            // A failed footprint reply undoes the pending paging step before the error message is
            // shown.
            if (Constants.ModuleType.SUB_Module.foot_print.equals(sub_module)) {
                finishFailedLoad();
            }
            try {
                // The error reply is expected to be a JSON object with an "error" field, which is
                // converted to an ErrorBean whose message is shown. A missing field or a
                // non-object reply is caught and only printed, and no toast appears.
                jsonParser = new JSONTokener(result);
                JSONObject object = (JSONObject) jsonParser.nextValue();
                errorStr = object.get("error").toString();
                final ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Network-level errors also roll back the pending refresh or load-more before the login
        // check runs.
        finishFailedLoad();
        checkALogin(error);
    }

    /**
     * Undoes the offset advance from onLoadMore, for example drop 20 back to 10, and stops the
     * spinners. Because the flags are cleared at the end, a second call does nothing.
     */
    private void finishFailedLoad() {
        if (isMore) {
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        }
        if (isRefresh) {
            easyRefreshLayout.refreshComplete();
        }
        isMore = false;
        isRefresh = false;
    }
}
