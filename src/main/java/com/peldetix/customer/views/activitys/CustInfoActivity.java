/*
 * Shows a contact-info screen that only sets its title and closes on the back arrow or the system
 * back key.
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

/**
 * 联系人
 */

public class CustInfoActivity extends AbsBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;


    /**
     * Builds the intent that opens this screen; it adds no extras, so callers pass no data.
     */
    public static Intent newIntent(Context context){
        Intent intent =new Intent(context,CustInfoActivity.class);
        return intent;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("联系人资料");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cust_info;
    }

    /**
     * Finishes directly without calling the superclass, so any back handling in AbsBaseActivity is
     * skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
