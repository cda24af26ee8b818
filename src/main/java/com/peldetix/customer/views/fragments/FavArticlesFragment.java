/*
 * Shows the user's favourited health articles, refetched through FavoriteServer on each resume.
 * finishCreateView builds the adapter and creates the server with this fragment as its callback,
 * so it must run before onResume. Replies come back to dataCallBack, which either toasts the
 * server's error message or, for list_topic_favorite, replaces the rows and toggles the empty
 * label. showError passes failures to the inherited checkLogin.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.FavArticlesListAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.HealthTopicListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.FavoriteServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Articles tab of the favourites screen. A row opens the article, where it can be un-favourited;
 * the list loads on every resume, so it is fresh when the user comes back.
 */
public class FavArticlesFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.rv_fav)
    RecyclerView rvFav;
    @BindView(R.id.tv_fav_empty)
    TextView tvEmpty;
    private FavArticlesListAdapter mAdapter;
    private FavoriteServer favoriteServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fav_list;
    }

    /**
     * Does nothing; fetching happens in onResume instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void finishCreateView(Bundle state) {
        favoriteServer = new FavoriteServer(this, bindToLifecycle());
        mAdapter = new FavArticlesListAdapter(R.layout.item_fav_articles, getActivity());
        rvFav.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        rvFav.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(HealthArticalActivity.newIntent(getActivity(), mAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again with "0" and "100" on every resume; each reply replaces the whole list, and
        // there is no load-more.
        favoriteServer.getTopicFavoriteList("0", "100");
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Substring test: any reply whose text contains "success" anywhere counts as a success,
        // and every other reply is read as an error object.
        if (!result.contains("success")) {
            try {
                // Throws JSONException, caught below, when the reply is not JSON or lacks an
                // "error" key; then only a stack trace is printed and no toast shows.
                String errorStr = new JSONObject(result).get("error").toString();
                ToastUtil.showMessage(((ErrorBean) Tools.getInstanceByJson(ErrorBean.class, errorStr)).getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (subModule == Constants.ModuleType.SUB_Module.list_topic_favorite) {
            RespBean<HealthTopicListBean> bean = new GeneralParser<RespBean<HealthTopicListBean>>().parser(result,
                    new TypeToken<RespBean<HealthTopicListBean>>() {
                    }.getType(), this);
            // A null parse result or a missing success body leaves the rows and the empty label
            // unchanged.
            if (bean != null && bean.getSuccess() != null) {
                mAdapter.setNewData(bean.getSuccess().getList());
                // Tested after setNewData, so the label tracks the rows actually shown.
                tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }
}
