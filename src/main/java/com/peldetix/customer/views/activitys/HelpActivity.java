/*
 * Shows a fixed help page in a WebView under a top bar with a title and a back button. The status
 * bar colour, title and page load are all set once in initViews, and each tap on a link loads the
 * new page in the same WebView.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.StatusBarUtils;

public class HelpActivity extends AbsBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;

    @BindView(R.id.img_left)
    ImageView mBack;

    @BindView(R.id.webview)
    WebView mWebView;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        return intent;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar takes the primary colour so it matches the top bar.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimary);
        mTitle.setText("帮助");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getMessageContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    private void getMessageContent(){
        mWebView.getSettings().setSupportZoom(true);
        // The largest text size applies to every page the WebView loads, including pages reached
        // by links.
        mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.loadUrl("http://v1.shop-host.example/statics/product/help.html");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, and returning true tells the WebView
                // the URL is already handled, so no other app is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });

    }


}
