/*
 * Asks ProductServer for the detail of the product ID stored in SharedUtils once the view is
 * created. The server answers through dataCallBack or showError. A reply that counts as success is
 * parsed as RespBean<String>, and its success string is loaded into the WebView as HTML. Any other
 * reply is read for an error object, and that object's message is shown as a toast. lazyLoad is
 * empty, so finishCreateView makes the only request.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.MyWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The 图文详情 tab of the product page: the product's detail HTML for the product ID held in
 * SharedUtils, shown in a WebView.
 */
public class ProductInfoWebFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.wb)
    MyWebView webView;
    private ProductServer mServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_config;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // The server takes this fragment as its callback, which is why dataCallBack and showError
        // below receive its replies.
        mServer = new ProductServer(this, bindToLifecycle());
        mServer.getProductDetail(SharedUtils.getInstance().getProductID());
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Success is decided by finding the substring "success" anywhere in the raw text, not by a
        // parsed field. Only the detail sub-module is handled, and a successful reply for any
        // other sub-module is ignored.
        if (result.contains("success")) {
            if (subModule == Constants.ModuleType.SUB_Module.detail) {
                RespBean<String> detail = new Gson().fromJson(result, new TypeToken<RespBean<String>>() {
                }.getType());
                // No base URL and no history URL are given. The success string is the HTML itself,
                // decoded as UTF-8.
                webView.loadDataWithBaseURL(null, detail.getSuccess(), "text/html", "utf-8", null);
            }
        } else {
            try {
                // Expects the reply to be a JSON object with an "error" member. A JSONException,
                // for example when that key is missing, is only printed, so the user sees no
                // message.
                JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                String errorStr = jsonObject.get("error").toString();
                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(ErrorBean.class, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Error strings from the server go to the base fragment's checkLogin.
        checkLogin(error);
    }
}
