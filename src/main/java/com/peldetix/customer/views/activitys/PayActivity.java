/*
 * Shows a payment page. Callers build the start intent with newIntent, and initViews titles the
 * screen, makes the back icon close it and loads the passed address into the WebView.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;

/**
 * Payment page: loads the pay URL the backend issued for an order (extra "url") in a WebView,
 * keeping the navigation inside it.
 */
public class PayActivity extends AbsBaseActivity {

    private static final String EXTRA_URL = "url";

    /**
     * Builds the start intent. Using it keeps the extra key the same as the one initViews reads
     * back.
     */
    public static Intent newIntent(Context context, String url) {
        return new Intent(context, PayActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_topbar_title)).setText("支付");
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_pay);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // If the activity was started without the extra, getStringExtra yields null here.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
