/*
 * Shows a screen whose back image closes it and whose share button opens the one-tap share panel.
 * For every platform, the panel's share parameters are filled with the app name and
 * Config.LOAD_URL.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldetix.customer.Config;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.onekeyshare.OnekeyShare;
import com.peldetix.customer.onekeyshare.ShareContentCustomizeCallback;

import cn.sharesdk.framework.Platform;

/**
 * "我的分享": shares the app's share page (Config.LOAD_URL) through the one-tap share panel.
 */
public class MyShareActivity extends AbsBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_topbar_title)).setText("我的分享");
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new OnekeyShare is built on each click, so no share state carries over between
                // presses.
                OnekeyShare oks = new OnekeyShare();
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    // The platform argument is ignored, so every platform gets the same title,
                    // links and text.
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        paramsToShare.setTitle(getString(R.string.app_name));
                        paramsToShare.setTitleUrl(Config.LOAD_URL);
                        // The text joins the app name, one space and the URL; for an app name "A"
                        // it reads "A " followed by LOAD_URL.
                        paramsToShare.setText(getString(R.string.app_name) + " " + Config.LOAD_URL);
                        paramsToShare.setUrl(Config.LOAD_URL);
                    }
                });
                oks.show(MyShareActivity.this);
            }
        });
    }
}
