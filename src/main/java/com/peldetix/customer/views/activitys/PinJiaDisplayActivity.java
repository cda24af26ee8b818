/*
 * Review screen with two header tabs over a two-page ViewPager. Each page is an OrderPjFragment
 * whose "OrderType" argument is "0" or "1". Both fragments get the same Handler, which writes
 * message text into one of two count labels. Tab clicks and page swipes both call SetBarTextView,
 * which keeps the highlighted label and the visible cursor in step with the current page.
 */
package com.peldetix.customer.views.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CommentsDisplayAdapter;
import com.peldetix.customer.adapter.MyFragmentPagerAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.views.fragments.OrderPjFragment;

import java.util.ArrayList;

public class PinJiaDisplayActivity extends AbsBaseActivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.ll_dp)
    RelativeLayout llDP;
    @BindView(R.id.dp_num)
    TextView dpNum;
    @BindView(R.id.cursor0)
    View cursor0;
    @BindView(R.id.ll_yp)
    RelativeLayout llYP;
    @BindView(R.id.yp_num)
    TextView ypNum;
    @BindView(R.id.cursor1)
    View cursor1;
    private ArrayList<Object> list = new ArrayList<>();
    private CommentsDisplayAdapter commentsDisplayAdapter;
    private String orderId;

    private ViewPager mPager;
    private ArrayList<Fragment> fragmentList;

    /**
     * Both arrays are indexed by tab position, 0 for llDP and cursor0, 1 for llYP and cursor1.
     */
    private RelativeLayout[] mRls = new RelativeLayout[2];
    private View[] mViews = new View[2];

    /**
     * Start page index, used by SetPageNumber.
     */
    private int meed = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("评价");


        mRls[0] = llDP;
        mRls[1] = llYP;
        mViews[0] = cursor0;
        mViews[1] = cursor1;
        // onViewClicked reads these Integer tags back as the page index. A tab without a tag would
        // throw when the null tag is unboxed.
        for (int i = 0; i < mRls.length; i++) {
            mRls[i].setTag(i);
            mViews[i].setTag(i);
        }

        // InitViewPager must run first, because SetPageNumber uses mPager and mPager is assigned
        // there.
        InitViewPager();
        SetPageNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pinjia_display;
    }

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so handleMessage runs there and may set view text. what 1 writes msg.obj into dpNum,
     * what 2 into ypNum, and any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dpNum.setText("" + msg.obj);
                    break;
                case 2:
                    ypNum.setText("" + msg.obj);
                    break;
            }
        }
    };

    public void InitViewPager() {
        mPager = (ViewPager) findViewById(R.id.viewpager);

        fragmentList = new ArrayList<Fragment>();
        OrderPjFragment btFragment = new OrderPjFragment();
        btFragment.setUIHandler(handler);
        OrderPjFragment secondFragment = new OrderPjFragment();
        secondFragment.setUIHandler(handler);
        // Page 0 gets OrderType "0" and page 1 gets "1", matching tab indexes 0 and 1.
        Bundle OrderTypeA = new Bundle();
        OrderTypeA.putString("OrderType", "0");
        Bundle OrderTypeB = new Bundle();
        OrderTypeB.putString("OrderType", "1");
        btFragment.setArguments(OrderTypeA);
        secondFragment.setArguments(OrderTypeB);
        fragmentList.add(btFragment);
        fragmentList.add(secondFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(myFragmentPagerAdapter);
        // Only onPageSelected acts, so a swipe re-highlights the tab for the page it lands on.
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

    private void SetPageNumber() {
        SetBarTextView(meed);
        mPager.setCurrentItem(meed);
    }

    /**
     * 0 highlights dpNum and any other value highlights ypNum. All cursors are then hidden and
     * only mViews[Numb] is shown, so Numb must be 0 or 1, or the array access throws.
     */
    private void SetBarTextView(int Numb) {
        if (Numb == 0) {
            dpNum.setTextColor(Color.parseColor("#0fb87f"));
            ypNum.setTextColor(Color.parseColor("#333333"));
        } else {
            ypNum.setTextColor(Color.parseColor("#0fb87f"));
            dpNum.setTextColor(Color.parseColor("#333333"));
        }
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(View.GONE);
        }
        mViews[Numb].setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_left, R.id.ll_dp, R.id.ll_yp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.ll_dp:
            case R.id.ll_yp:
                // If the page actually changes, onPageSelected calls SetBarTextView again with the
                // same index. The repeat has no further effect.
                SetBarTextView((Integer) view.getTag());
                mPager.setCurrentItem((Integer) view.getTag());
                break;
        }
    }
}
