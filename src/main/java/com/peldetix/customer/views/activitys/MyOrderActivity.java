/*
 * Shows the user's orders in a four-page ViewPager. Each page is a MyOrderFragment whose
 * "OrderType" argument, "0" to "3", equals its index. Four tab headers and four cursor bars are
 * tagged with the same indices. A tab tap, a swipe and the opening "itemId" extra all end in
 * SetBarTextView, which shows only the cursor of the current page.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.MyFragmentPagerAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.StatusBarUtils;
import com.peldetix.customer.views.fragments.MyOrderFragment;
import com.peldetix.customer.views.fragments.OrderPjFragment;

import java.util.ArrayList;

public class MyOrderActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ll_df)
    RelativeLayout llDf;
    @BindView(R.id.ll_gb)
    RelativeLayout llGb;
    @BindView(R.id.ll_sq)
    RelativeLayout llSq;
    @BindView(R.id.ll_wc)
    RelativeLayout llWc;
    @BindView(R.id.cursor0)
    View cursor0;
    @BindView(R.id.cursor1)
    View cursor1;
    @BindView(R.id.cursor2)
    View cursor2;
    @BindView(R.id.cursor3)
    View cursor3;
    @BindView(R.id.cursor4)
    View cursor4;
    @BindView(R.id.viewpager)
    ViewPager mPager;

    /**
     * Index i here, in mViews and in fragmentList all mean the same page. llGb and cursor4 are
     * bound but kept out of these arrays.
     */
    private RelativeLayout[] mRls = new RelativeLayout[4];
    private View[] mViews = new View[4];
    private String meed;
    private ArrayList<Fragment> fragmentList;
    public MyOrderActivity activity;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimary);
        activity = this;
        mTitle.setText("我的订单");
        mRls[0] = llAll;
        mRls[1] = llDf;
        mRls[2] = llSq;
        mRls[3] = llWc;
        mViews[0] = cursor0;
        mViews[1] = cursor1;
        mViews[2] = cursor2;
        mViews[3] = cursor3;
        // Tags carry the page index, so onViewClicked can read the index from the tapped header.
        for (int i = 0; i < mRls.length; i++) {
            mRls[i].setTag(i);
            mViews[i].setTag(i);
        }

        // The launching intent must carry extras whose "itemId" is a number from 0 to 3. A missing
        // or non-numeric value throws when parsed, and one out of range throws when it is used as
        // an index in SetBarTextView.
        meed = getIntent().getExtras().getString("itemId");
        InitViewPager();
        SetPageNumber();
    }


    public void InitViewPager() {
        mPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentList = new ArrayList<Fragment>();
        Fragment btFragment = new MyOrderFragment();
        Fragment secondFragment = new MyOrderFragment();
        Fragment thirdFragment = new MyOrderFragment();
        Fragment foreFragment = new MyOrderFragment();
        Fragment fiveFragment = new OrderPjFragment();
        // Each page's OrderType matches its position, so page 2 is built with "2".
        Bundle OrderTypeA = new Bundle();
        OrderTypeA.putString("OrderType", "0");
        Bundle OrderTypeB = new Bundle();
        OrderTypeB.putString("OrderType", "1");
        Bundle OrderTypeC = new Bundle();
        OrderTypeC.putString("OrderType", "2");
        Bundle OrderTypeD = new Bundle();
        OrderTypeD.putString("OrderType", "3");
        btFragment.setArguments(OrderTypeA);
        secondFragment.setArguments(OrderTypeB);
        thirdFragment.setArguments(OrderTypeC);
        foreFragment.setArguments(OrderTypeD);
        fragmentList.add(btFragment);
        fragmentList.add(secondFragment);
        fragmentList.add(thirdFragment);
        fragmentList.add(foreFragment);
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps the cursor in step with swipes. setCurrentItem calls also land here, but only when
        // the page actually changes.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SetBarTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * Example: itemId "2" shows cursor2 and opens the third page. The cursor is set directly
     * because itemId "0" does not change the page, so no page-change event fires.
     */
    private void SetPageNumber() {
        SetBarTextView(Integer.parseInt(meed));
        mPager.setCurrentItem(Integer.parseInt(meed));
    }


    /**
     * Hides all four cursors, then shows the one at Numb, which must be 0 to 3.
     */
    private void SetBarTextView(int Numb) {
        for (int i = 0; i < mViews.length; i++)
            mViews[i].setVisibility(View.GONE);
        mViews[Numb].setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @OnClick({R.id.img_left, R.id.ll_all, R.id.ll_df, R.id.ll_sq, R.id.ll_wc,
            R.id.ll_gb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.ll_all:
            case R.id.ll_df:
            case R.id.ll_sq:
            case R.id.ll_wc:
                // The cursor is set here as well as in onPageSelected, since tapping the header of
                // the page already shown causes no page change.
                SetBarTextView((int) view.getTag());
                mPager.setCurrentItem((int) view.getTag());
                break;
            case R.id.ll_gb:
                // llGb has no page in the pager and no tag.
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Only finishes, without setting a result.
        finish();

    }
}
