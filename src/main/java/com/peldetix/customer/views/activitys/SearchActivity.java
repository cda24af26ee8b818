/*
 * Lists products in a pull-to-refresh list and filters them by a keyword typed into a search box,
 * within an optional category taken from the intent. Every request goes through productListServer
 * with the category, keyword, offset (drop) and page size (take). The reply comes back in
 * dataCallBack or showError, which use list_option to decide whether to replace the list or append
 * to it. drop, take, count and list_option are shared by the refresh, load-more and search-key
 * handlers, so each request path resets or advances them before it calls the server.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.MedicineAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.ProductListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.ProductListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * description： 关键字查询商品
 */
public class SearchActivity extends AbsBaseActivity implements IViewCallBack, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    @BindView(R.id.rv_medicine)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_key_search)
    EditText etSearch;
    private MedicineAdapter mAdapter;
    /**
     * Offset of the next page to request; each load-more adds take to it, and refresh or search
     * sets it back to 0.
     */
    private int drop = 0;
    private int take = 10;
    /**
     * Total number of matching products from the latest reply; load-more stops asking once the
     * offset passes it.
     */
    private int count = 0;
    private ProductListServerImpl productListServer;
    private int list_option = 1;  //1 表示下拉刷新，2，表示加载更多
    /**
     * Null when the launching intent has no such extra; it is sent unchanged with every request.
     */
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivBack.setOnClickListener((v) -> finish());
        category = getIntent().getStringExtra("category");
        etSearch.setOnEditorActionListener(this);
        etSearch.setOnFocusChangeListener(this);
        productListServer = new ProductListServerImpl(this, bindToLifecycle());
        mAdapter = new MedicineAdapter(R.layout.item_search_medicine, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NiceLog.d("----------------------------------- position:"+ position+",size:"+mAdapter.getData().size());
            // Only a position inside the current data is acted on, so a stale position after the
            // list shrinks is ignored.
            if (position >= 0 && position < mAdapter.getData().size()) {
                ProductBean bean = (ProductBean) mAdapter.getData().get(position);
                // The product ID is handed over through SharedUtils, so ProductInfoActivity is
                // started without an intent extra.
                SharedUtils.getInstance().setProductID(String.valueOf(bean.getId()));
                startActivity(ProductInfoActivity.newIntent(SearchActivity.this));
            }
        });
        //easyRefreshLayout 下拉刷新，加载更多数据
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                list_option = 2;
                // The offset is advanced before the check. With count 25 the offsets go 0, 10, 20;
                // the next load-more makes drop 30, and 30/10 = 3 > 25/10 = 2, so the toast shows
                // and no request is sent.
                drop = drop + take;
                if ((drop / 10) > (count / 10)) {//判断当前请求的数据是不是已经刷完了
                    Toast.makeText(SearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // No reply will arrive on this path, so the loading indicator has to be closed
                    // here.
                    easyRefreshLayout.loadMoreComplete();
                } else {
                    // The keyword is read from the box each time, so text edited since the last
                    // search applies to this page.
                    productListServer.getProductList(null, category, etSearch.getText().toString(), String.valueOf(drop), String.valueOf(take));
                }
            }

            @Override
            public void onRefreshing() {
                // Refresh starts again from the first page with a page size of 10, and its reply
                // replaces the whole list.
                list_option = 1;
                drop = 0;
                take = 10;
                productListServer.getProductList(null, category, etSearch.getText().toString(), String.valueOf(drop), String.valueOf(take));
            }
        });
        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL); //显示加载更多的样式
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty_medicine);
        // The first load sends a null keyword, so it lists the category unfiltered; list_option is
        // still 1, so the result replaces the list.
        productListServer.getProductList(null, category, null, String.valueOf(drop), String.valueOf(take));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only a successful product-list reply is handled; any other reply is ignored and leaves
        // the indicators as they were.
        if (module.equals("product") && subModule == Constants.ModuleType.SUB_Module.list_product
                && result.contains("success")) {
            NiceLog.d("[list_product]" + result);
            GeneralParser<RespBean<ProductListBean>> parser = new GeneralParser<>();
            RespBean<ProductListBean> beans = parser.parser(result, new TypeToken<RespBean<ProductListBean>>() {
            }.getType(), this);
            List<ProductBean> list = beans.getSuccess().getList();
            // count is updated on every page, so the load-more limit follows the latest total.
            count = beans.getSuccess().getCount();
            if (list_option == 1) {
                // An empty first page empties the list, so its empty view shows.
                mAdapter.setNewData(list); //下拉刷新 设置新数据
                if (list.size() == 0) {
                    NiceLog.e("mall list data pull fail !");
                }
                easyRefreshLayout.refreshComplete();
            } else if (list_option == 2) {
                // Load-more appends to the adapter's own data list in place; an empty page adds
                // nothing but still closes the load-more indicator.
                if (list.size() != 0) {
                    mAdapter.getData().addAll(list); //加载更多
                }
                easyRefreshLayout.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        NiceLog.e("[showError]" + error);
        if (list_option == 2) {
            // A failed load-more rolls the offset back, for example from 30 to 20, so the next
            // load-more asks for the same page again.
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        } else {
            easyRefreshLayout.refreshComplete();
        }
        checkALogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        productListServer.unsubcrible();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        // A search runs for the search action. Otherwise false is returned and the editor's
        // default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search resets paging the same way as a refresh, so its result replaces the list.
            drop = 0;
            take = 10;
            list_option = 1;
            productListServer.getProductList(null, category, etSearch.getText().toString(), String.valueOf(drop), String.valueOf(take));
            flag = true;
        }
        return flag;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
