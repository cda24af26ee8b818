/*
 * Shows the comments of one product, fetched page by page through ProductServer using drop and
 * take. Pull-to-refresh, and each time the fragment becomes visible, load the first page;
 * load-more fetches the next page. dataCallBack replaces or appends rows according to list_option
 * and turns load-more off once a page comes back short or empty. A reply without "success" shows
 * the server's error message and undoes the pending page step.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.ProductCommentAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.CommentListBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ProductCommentBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ProductCommentFragment extends AbsBaseFragment implements IViewCallBack {

    @BindView(R.id.rv_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    private int drop = 0;
    private int take = 10;
    private int list_option = 1;
    /**
     * The product id is read once, when the fragment instance is created, so a later change in
     * SharedUtils does not affect this instance.
     */
    private String mId = SharedUtils.getInstance().getProductID();
    /**
     * Holds only the most recent page, because each successful reply overwrites it.
     */
    private List<ProductCommentBean> commentBeanList = new ArrayList<>();

    private ProductCommentAdapter mAdapter;
    private ProductServer mProductServer;
    private Button btn_all, btn_pic, btn_add;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_comment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        // The server is created here because the refresh listeners and onHiddenChanged send their
        // requests through it.
        mProductServer = new ProductServer(ProductCommentFragment.this, bindToLifecycle());
        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more advances drop by one page, for example from 0 to 10, and sets
                // list_option to 2 so the reply is appended.
                list_option = 2;
                drop = drop + take;
                take = 10;
                mProductServer.getProductComments(mId, String.valueOf(drop), String.valueOf(take));
            }

            @Override
            public void onRefreshing() {
                list_option = 1;
                drop = 0;
                take = 10;
                mProductServer.getProductComments(mId, String.valueOf(drop), String.valueOf(take));
            }
        });
        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProductCommentAdapter(R.layout.item_product_comment, getContext());
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so
        // bindToRecyclerView must run first. The empty layout appears whenever the adapter has no
        // rows.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty_comments);
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (result.contains("success")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.comments)) {
                NiceLog.e("[product---comments]" + result);
                GeneralParser<RespBean<CommentListBean>> parser = new GeneralParser<>();
                RespBean<CommentListBean> respBean = parser.parser(result,
                        new TypeToken<RespBean<CommentListBean>>() {
                        }.getType(), this);
                CommentListBean commentListBean = respBean.getSuccess();
                // A reply with a null success body leaves the list and the spinners as they are.
                if (respBean.getSuccess() != null) {
                    commentBeanList = commentListBean.getList();
                    if (list_option == 1) {
                        if (commentBeanList.size() != 0)
                            mAdapter.replaceData(commentBeanList);
                        easyRefreshLayout.refreshComplete();
                        // A first page turns load-more back on after the last page switched it off.
                        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    } else if (list_option == 2) {
                        // The end of the list is detected in two ways: an empty page, or a
                        // non-empty page with fewer than 10 rows. For example, 7 rows are
                        // appended, then the toast shows and load-more is set to NONE.
                        if (commentBeanList.size() != 0) {
                            mAdapter.addData(commentBeanList);
                            if(commentBeanList.size()<10){
                                easyRefreshLayout.loadMoreComplete();
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }
                        }else {
                            easyRefreshLayout.loadMoreComplete();
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                        }
                        easyRefreshLayout.loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // For replies without "success", the "error" field is parsed into an ErrorBean and its
            // message is shown. A JSONException is only printed, and in either case
            // completeFailedLoad runs afterwards.
            try {
                Class clz = ErrorBean.class;//获得Class对象
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject jsonObject = new JSONObject(jsonParser);
                String errorStr = jsonObject.get("error").toString();

                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(clz, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completeFailedLoad();
        }
    }

    /**
     * Rolls back the offset of a failed load-more, for example from 30 to 20, so a retry fetches
     * the same page. A failed refresh only stops the spinner.
     */
    private void completeFailedLoad() {
        if (list_option == 2) {
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        } else {
            easyRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showError(String error) {
        completeFailedLoad();
        checkLogin(error);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown it reloads from offset 0 in replace mode, keeping the
        // current take, which is always 10.
        if (!hidden) {
            drop = 0;
            list_option = 1;
            mProductServer.getProductComments(mId, String.valueOf(drop), String.valueOf(take));
        }
    }
}
