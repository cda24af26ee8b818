/*
 * Lists the user's favourited products, refetched through FavoriteServer on each resume, and lets
 * a row be opened or un-favourited. finishCreateView creates the adapter and the server, with this
 * fragment as callback, before onResume fetches. dataCallBack handles three kinds of reply: an
 * error reply gets a toast, a list_good_favorite reply replaces the rows and toggles the empty
 * label, and a cancel_favorite reply gets a toast and a refetch.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.FavGoodsListAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.ProductListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.FavoriteServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods tab of the favourites screen. The list loads on every resume, so it is fresh after the
 * product page; a row or "加入药箱" opens the product (where its SKU is picked), "取消收藏"
 * removes it and reloads.
 */
public class FavGoodsFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.rv_fav)
    RecyclerView rvFav;
    @BindView(R.id.tv_fav_empty)
    TextView tvEmpty;
    private FavGoodsListAdapter mAdapter;
    private FavoriteServer favoriteServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fav_list;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void finishCreateView(Bundle state) {
        favoriteServer = new FavoriteServer(this, bindToLifecycle());
        mAdapter = new FavGoodsListAdapter(R.layout.item_fav_goods, getActivity());
        rvFav.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        rvFav.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openProduct(mAdapter.getData().get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean item = mAdapter.getData().get(position);
                // Only the view with id tv_fav cancels the favourite; any other child click the
                // adapter reports opens the product, just as a row tap does.
                if (view.getId() == R.id.tv_fav) {
                    // The row is not removed here; it goes away only when the cancel_favorite
                    // reply triggers the refetch.
                    favoriteServer.cancelFavorite(item.getId());
                } else {
                    openProduct(item);
                }
            }
        });
    }

    private void openProduct(ProductBean item) {
        // ProductInfoActivity.newIntent is given no ID, so the ID must be stored in SharedUtils
        // before the activity starts.
        SharedUtils.getInstance().setProductID(item.getId());
        startActivity(ProductInfoActivity.newIntent(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same "0" and "100" as the refetch after a cancel, so both requests ask for the
        // same list.
        favoriteServer.getFavoriteList("0", "100");
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Substring test: any reply whose text contains "success" anywhere counts as a success;
        // all others are read as error objects.
        if (!result.contains("success")) {
            try {
                // Throws JSONException, caught below, when the reply is not JSON or lacks an
                // "error" key; then only a stack trace is printed and no toast shows.
                String errorStr = new JSONObject(result).get("error").toString();
                ToastUtil.showMessage(((ErrorBean) Tools.getInstanceByJson(ErrorBean.class, errorStr)).getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (subModule == Constants.ModuleType.SUB_Module.list_good_favorite) {
            RespBean<ProductListBean> bean = new GeneralParser<RespBean<ProductListBean>>().parser(result,
                    new TypeToken<RespBean<ProductListBean>>() {
                    }.getType(), this);
            if (bean != null && bean.getSuccess() != null) {
                mAdapter.setNewData(bean.getSuccess().getList());
                tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else if (subModule == Constants.ModuleType.SUB_Module.cancel_favorite) {
            showToast("已取消收藏");
            // Rebuilds the list from the server's reply instead of removing the row locally.
            favoriteServer.getFavoriteList("0", "100");
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }
}
