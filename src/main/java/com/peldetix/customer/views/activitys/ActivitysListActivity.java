/*
 * Shows the activities list. The RecyclerView is built with ActivitysAdapter, which is given both
 * this activity and the RecyclerView itself. This class only sets the title, wires the back button
 * and configures the list, and it makes no server request of its own.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.ActivitysAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;

public class ActivitysListActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_activitys)
    RecyclerView mRecyclerView;

    private ActivitysAdapter mAdapter;

    /**
     * Adds no extras because the screen needs no input.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,ActivitysListActivity.class);
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("活动");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activitys_list;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The adapter is created with a reference to the RecyclerView before it is attached to that
     * same view.
     */
    private void initRecyclerView() {
        mAdapter = new ActivitysAdapter(this,mRecyclerView);

        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // a full relayout on item updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both callbacks are empty, so children attaching or detaching has no effect here.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

}
