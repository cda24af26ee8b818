/*
 * Shows the About screen: it sets the top-bar title, shows the app name followed by " v" and the
 * version name, and closes when the back icon is tapped.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.AppUtil;

/**
 * About screen, opened from Settings: the app's icon, name and version.
 */
public class AboutActivity extends AbsBaseActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_topbar_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText(
                getString(R.string.app_name) + " v" + AppUtil.getVersionName());
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity, returning to the screen beneath it.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
