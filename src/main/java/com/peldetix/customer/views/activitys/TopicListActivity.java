/*
 * Shows a topic screen with a fixed title, a back image that finishes the activity, a RecyclerView
 * backed by TopicListAdapter, and an image banner. initViews sets the title and back handler.
 * initRecyclerView then configures the list and starts the banner with the image URLs from the
 * string-array resource url, loaded through GlideImageLoader. Nothing is fetched from a server
 * here.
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
import com.peldetix.customer.adapter.TopicListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.loader.GlideImageLoader;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专题活动界面
 */

public class TopicListActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_topics)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner mBanner;

    private TopicListAdapter mAdapter;

    /**
     * Returns the intent rather than starting it, so the caller decides how to launch it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("专题名称");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initRecyclerView() {
        mAdapter = new TopicListAdapter(this, mRecyclerView);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip re-measuring it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        String[] urls = this.getResources().getStringArray(R.array.url);
        String[] tips = this.getResources().getStringArray(R.array.title);
        List<String> urlsList = Arrays.asList(urls);
        List<String> tipsList = Arrays.asList(tips);


        //设置banner样式
        mBanner.setIndicatorGravity(7);
        //设置图片集合
        mBanner.setImages(new ArrayList<String>(urlsList))
                .setImageLoader(new GlideImageLoader())
                .start();

    }
}
