/*
 * Requests the product's detail once, when the view is created, and renders the returned HTML
 * string in a CustomWebView with JavaScript turned on. ProductServer reports back to this fragment
 * through dataCallBack or showError.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.widgets.CustomWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * The goods pages' picture-detail tab (the twin of GoodsConfigFragment): the product's detail HTML
 * for the product ID held in SharedUtils.
 */
public class GoodsInfoWebFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.wb)
    CustomWebView wb;
    private ProductServer mServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods_info_web;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        wb.getSettings().setJavaScriptEnabled(true);
        mServer = new ProductServer(this, bindToLifecycle());
        // The ID is read only at creation time, so changing the stored product ID later does not
        // reload this tab.
        mServer.getProductDetail(SharedUtils.getInstance().getProductID());
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Replies that lack "success", or that belong to another sub-module, are ignored here.
        if (result.contains("success") && subModule == Constants.ModuleType.SUB_Module.detail) {
            RespBean<String> detail = new Gson().fromJson(result, new TypeToken<RespBean<String>>() {
            }.getType());
            // With a null base URL the page loads as about:blank, so relative links in the HTML
            // have no base to resolve against.
            wb.loadDataWithBaseURL(null, detail.getSuccess(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }
}
