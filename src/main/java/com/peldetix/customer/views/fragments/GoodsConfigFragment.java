/*
 * Fetches the instruction text for the product whose id is kept in SharedUtils and shows it as
 * HTML in the bound web view. finishCreateView starts the request through ProductServer, with this
 * fragment as the callback and the request tied to the lifecycle, and then configures the web
 * view. The server answers through dataCallBack or showError. dataCallBack parses the reply as
 * RespBean<String> and wraps the success string between WEBVIEW_HEAD and WEBVIEW_FOOT before
 * loading it.
 */
package com.peldetix.customer.views.fragments;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.widgets.CustomWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GoodsConfigFragment extends AbsBaseFragment implements IViewCallBack {
    private ProductServer mServer;
    @BindView(R.id.wb)
    CustomWebView wb;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_config;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        mServer = new ProductServer(this, bindToLifecycle());
        mServer.getInstruction(SharedUtils.getInstance().getProductID());
        WebSettings webSetting = wb.getSettings();
        // setMixedContentMode only exists from API 21; compatibility mode lets an https page load
        // some http resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setJavaScriptEnabled(true);
        // Allows images to be fetched over the network, so pictures in the instructions are shown.
        webSetting.setBlockNetworkImage(false);
        webSetting.setSupportZoom(true); //支持缩放
        webSetting.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls, but the on-screen zoom buttons stay
        // hidden.
        webSetting.setDisplayZoomControls(false);
    }


    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("说明书 !" + result);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // RespBean<String> rather than a raw map.
        RespBean<String> intro = new Gson().fromJson(result, new TypeToken<RespBean<String>>() {
        }.getType());

        // With a null base URL, relative links in the HTML have no base to resolve against; the
        // page is loaded as UTF-8 text/html.
        wb.loadDataWithBaseURL(null, WEBVIEW_HEAD + intro.getSuccess() + WEBVIEW_FOOT, "text/html", "UTF-8", null);

    }

    @Override
    public void showError(String error) {
        // Errors only go to the base class's checkLogin; the web view keeps whatever it showed
        // before.
        checkLogin(error);
    }

    /**
     * The CSS hides horizontal overflow, pads the content by 10px, scales images down to at most
     * the page width and forces 18px text.
     */
    private String WEBVIEW_HEAD = "<html><head><style type='text/css'>" +
            "body{overflow-x:hidden;margin:0;padding:0;background:#fff;color:#000;font-size:18px;font-family:Arial,'microsoft yahei',Verdana}" +
            "img{margin:0;padding:0;border:0;vertical-align:top}.wrapper{box-sizing:border-box;padding:10px;width:100%}p{color:#666;line-height:1.6em}" +
            ".wrapper img{width:auto!important;height:auto!important;max-width:100%}p,span,p span{font-size:18px!important}" +
            "</style></head><body><div class='wrapper'>";
    private String WEBVIEW_FOOT = "</div></body></html>";
}
