/*
 * Shows the guide layout and, when the start button is pressed, opens MainActivity and closes
 * itself.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;

/**
 * The first-launch guide. Its button leads on to the main screen.
 */
public class GuideActivity extends AbsBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // findViewById returns null if the layout lacks btn_guide_start, and this call would then
        // throw.
        findViewById(R.id.btn_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Calling finish after startActivity takes the guide off the back stack, so going
                // back from the main screen does not return here.
                finish();
            }
        });
    }
}
