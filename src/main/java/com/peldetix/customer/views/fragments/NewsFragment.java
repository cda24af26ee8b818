/*
 * Fragment with a swipe-refresh layout and a news RecyclerView whose setup method is still empty.
 * Its only behaviour is a main-thread Handler that opens TopicListActivity when it receives a
 * message with what equal to 100.
 */
package com.peldetix.customer.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.views.activitys.TopicListActivity;

public class NewsFragment extends AbsBaseFragment {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_news)
    RecyclerView mRecyclerView;

    /**
     * Created without a Looper, so it binds to the thread that builds the fragment; messages with
     * any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    startActivity(new Intent(getContext(), TopicListActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        initRecyclerView();

    }

    private void initRecyclerView() {
    }

}
