/*
 * Shows the user agreement page in a WebView under a fixed title, with a back image that finishes
 * the activity. getMessageContent enables zoom, sets the largest text size and loads the agreement
 * page.
 */
package com.peldetix.customer.views.activitys;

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

public class UserAgreementActivity extends AbsBaseActivity {
    @BindView(R.id.img_left)
    ImageView mLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.user_agreement_web_view)
    WebView wv;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("用户协议");
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getMessageContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    private void getMessageContent() {
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        wv.loadUrl("http://agreement.example/statics/product/protocol.html");
        // Loading the URL in the same view and returning true keeps every link the page follows
        // inside this WebView rather than passing it to another app.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
