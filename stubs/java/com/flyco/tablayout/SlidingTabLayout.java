/*
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout), which is not served here. A
 * sideways-scrolling row of text tabs titled by the ViewPager adapter's page titles: a tab tap
 * moves the pager to that page, and a page change selects (dark text) and scrolls to its tab. The
 * library's sliding indicator drawing is not written. Only the members the app calls are written.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SlidingTabLayout extends TabStripLayout {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        tabsContainer.removeAllViews();
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(vp.getAdapter().getPageTitle(i));
            addTab(i, tab, false);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    smoothScrollTo(tab.getLeft(), 0);
                }
            }
        });
        selectTab(vp.getCurrentItem());
    }

    @Override
    void styleTab(View tab, boolean selected) {
        ((TextView) tab).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    @Override
    void onTabClick(int position) {
        viewPager.setCurrentItem(position);
    }
}
