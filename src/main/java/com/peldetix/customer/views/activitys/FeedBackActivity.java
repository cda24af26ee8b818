/*
 * Gives the feedback layout through getLayoutId and, in initViews, sets the title text and the
 * back and submit actions. The views come from @BindView fields, so they must already be bound
 * when initViews runs or these calls fail on null.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.dialog.FeedBackDialog;

/**
 * Feedback screen, opened from Settings. Submit opens FeedBackDialog for the text; the backend
 * has no feedback endpoint, so confirming only closes the dialog.
 */
public class FeedBackActivity extends AbsBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_submit)
    TextView mSubmit;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("意见反馈");
        // Back finishes the activity with no confirmation step.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit listener is a plain one, not debounced, and builds a new dialog on
                // each tap, so a fast double tap can stack two dialogs.
                final FeedBackDialog dialog = new FeedBackDialog(FeedBackActivity.this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
                // dialog is final so this listener can dismiss the same instance it was set on.
                dialog.confirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
