/*
 * Product screen with two tabs, each a GroupFragment told by its OrderType argument whether to
 * show "cot" or "standard" items. Both fragments report back through one shared Handler. A message
 * with what 100 adds one to a cart badge that stays hidden until the first message. Tapping the
 * cart opens MainActivity with from=product and closes this screen.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.views.fragments.GroupFragment;
import com.peldetix.customer.views.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ComProuductActivity extends AbsBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tab_top)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.rlayout_cart)
    RelativeLayout rlayoutCart;
    private List<android.support.v4.app.Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched by index to mFragments, so their order must follow the order the
     * fragments are added in initViews.
     */
    private String[] mTitles = {"疗程", "组合"};

    private GroupFragment groupFragment, liaoFragment;
    /**
     * Counts add-to-cart messages received while this activity lives. It is not read from the
     * cart, so it starts at 0 each time.
     */
    private int count = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle OrderTypeA = new Bundle();
        OrderTypeA.putString("OrderType", "cot");
        liaoFragment = new GroupFragment();
        liaoFragment.setArguments(OrderTypeA);
        // mHandler is a field initializer, so it already exists when initViews runs.
        liaoFragment.setMaster(mHandler);

        groupFragment = new GroupFragment();
        Bundle OrderTypeB = new Bundle();
        OrderTypeB.putString("OrderType", "standard");
        groupFragment.setArguments(OrderTypeB);
        groupFragment.setMaster(mHandler);
        mFragments.add(liaoFragment);
        mFragments.add(groupFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTab.setViewPager(viewPager);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_pruduct;
    }

    @OnClick({R.id.iv_back, R.id.rlayout_cart})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlayout_cart:
                startActivity(new Intent(this, MainActivity.class).putExtra("from", "product"));
                finish();
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a fragment it already holds, such as one restored
            // after recreation, rather than the instance built in initViews. The handler is set
            // again here so that fragment still reports to this activity.
            Object item = super.instantiateItem(container, position);
            if (item instanceof GroupFragment) {
                ((GroupFragment) item).setMaster(mHandler);
            }
            return item;
        }
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // an item was added to the cart
                case 100:
                    tvNum.setVisibility(View.VISIBLE);
                    // The first message makes the badge visible and shows 1, the next shows 2, and
                    // so on.
                    count++;
                    tvNum.setText(String.valueOf(count));
                    break;
            }
        }
    };
}
