/*
 * Shows the certification-info screen: it sets the title and finishes when the top-left image or
 * the back key is pressed, and everything else comes from the activity_certification layout.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;

public class CertificationActivity extends AbsBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;


    public static Intent newIntent(Context context) {
        // No extras are attached, so the screen needs no input from its caller.
        Intent intent = new Intent(context, CertificationActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("认证信息");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
