/*
 * Stand-in for com.flyco.tablayout.SegmentTabLayout (FlycoTabLayout), which is not served here. A
 * row of equal text tabs; the selected one is filled dark with white text. setTabData with
 * fragments puts them all in the given container through the FragmentActivity's support fragment
 * manager and shows only the current tab's fragment (show/hide), switching on tab taps and
 * setCurrentTab. showMsg puts a red badge on a tab: the number (99+ above 99), or a plain dot for
 * 0 or less, as in the library. Only the members the app calls are written.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

public class SegmentTabLayout extends TabStripLayout {

    private FragmentChangeManager fragmentChangeManager;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView msg = new TextView(getContext());
            msg.setGravity(Gravity.CENTER);
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(9));
            msg.setBackground(badge);
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18), Gravity.TOP | Gravity.RIGHT));
            addTab(i, tab, true);
        }
        fragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        selectTab(0);
    }

    public void setCurrentTab(int currentTab) {
        selectTab(currentTab);
        if (fragmentChangeManager != null) {
            fragmentChangeManager.setFragments(currentTab);
        }
    }

    public void showMsg(int position, int num) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        TextView msg = (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = dp(8);
            lp.height = dp(8);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            msg.setPadding(dp(5), 0, dp(5), 0);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = dp(18);
        }
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    @Override
    void styleTab(View tab, boolean selected) {
        tab.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        ((TextView) ((ViewGroup) tab).getChildAt(0)).setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
    }

    @Override
    void onTabClick(int position) {
        if (position != currentTab) {
            setCurrentTab(position);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
