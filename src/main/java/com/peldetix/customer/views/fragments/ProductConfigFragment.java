/*
 * Shows the current product's instruction HTML in a WebView. Each time the fragment becomes
 * visible it asks ProductServer for the instructions of the product id stored in SharedUtils. On
 * success, every img tag in the HTML gets width 100% and height auto before loading. On failure,
 * the server's error message is shown, or a generic toast if the error body cannot be read.
 */
package com.peldetix.customer.views.fragments;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.MyWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProductConfigFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.wb)
    MyWebView wb;
    private String WEBVIEW_HEAD = "<html><head>" +
            "<style type='text/css'>" +
            "body{overflow-x:hidden;margin:0;padding:0;background:#fff;color:#000;font-size:18px;font-family:Arial,'microsoft yahei',Verdana}" +
            "img{margin:0;padding:0;border:0;vertical-align:top}" +
            ".wrapper{box-sizing:border-box;padding:10px;width:100%}" +
            "p{color:#666;line-height:1.6em}" +
            ".wrapper img{width:auto!important;height:auto!important;max-width:100%}" +
            "p,span,p span{font-size:18px!important}" +
            "</style></head><body><div class='wrapper'>";
    private String WEBVIEW_FOOT = "</div></body></html>";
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
        mServer = new ProductServer(ProductConfigFragment.this, bindToLifecycle());
        WebSettings webSetting = wb.getSettings();
        // setMixedContentMode exists only from API 21; the value lets an https page load http
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setSupportZoom(true); // 是否可以缩放
        webSetting.setBuiltInZoomControls(true); // 是否启用内置缩放
        webSetting.setDisplayZoomControls(false); // 是否显示缩放按钮
        wb.setScrollBarStyle(wb.SCROLLBARS_INSIDE_OVERLAY);
        wb.setWebChromeClient(new WebChromeClient());
        wb.setWebViewClient(new WebViewClient());

        wb.getSettings().setDefaultTextEncodingName("UTF-8");
        wb.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("说明书 !" + result);
        if (result.contains("success")) {
            Gson gson = new Gson();
            // The success field holds the instruction HTML as a plain string.
            RespBean<String> intro = gson.fromJson(result, new TypeToken<RespBean<String>>() {
            }.getType());
            // With a null base URL the WebView uses about:blank as the page origin, so relative
            // links in the content have nothing to resolve against.
            wb.loadDataWithBaseURL(null, getNewContent(intro.getSuccess()), "text/html",   "utf-8", null);
        } else {
            try {
                Class clz = ErrorBean.class;//获得Class对象
                JSONTokener jsonParser = new JSONTokener(result);
                // nextValue returns whatever JSON value comes first; if it is not an object, the
                // cast throws ClassCastException, which falls into the generic toast path.
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                String errorStr = jsonObject.get("error").toString();

                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(clz, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
                ToastUtil.showMessage("请求失败");
            }
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    /**
     * Jsoup wraps the fragment into a full html/head/body document, so the returned string is a
     * complete page. For example, an img tag with src "a.png" comes back with width "100%" and
     * height "auto" added.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The instructions are fetched again every time the fragment is shown, so a changed
            // product id in SharedUtils is picked up then.
            mServer.getInstruction(SharedUtils.getInstance().getProductID());
        }
    }
}
