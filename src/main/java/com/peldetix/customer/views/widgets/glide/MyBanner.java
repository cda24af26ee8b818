package com.peldetix.customer.views.widgets.glide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.youth.banner.Banner;

/**
 * A Banner that can show its pages as a gallery: the current page in the middle with the edges
 * of its neighbours visible on both sides.
 */
public class MyBanner extends Banner {

    private static final int SIDE_DP = 40;
    private static final int GAP_DP = 10;

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Narrows the pages so that the neighbours peek in at the sides, with a gap between pages.
     * Call it before start().
     */
    public void setGalleyStyle() {
        ViewPager pager = findPager();
        if (pager == null) {
            return;
        }
        int side = dp(SIDE_DP);
        setClipChildren(false);
        pager.setClipChildren(false);
        pager.setClipToPadding(false);
        pager.setPadding(side, pager.getPaddingTop(), side, pager.getPaddingBottom());
        pager.setPageMargin(dp(GAP_DP));
        pager.setOffscreenPageLimit(2);
    }

    private ViewPager findPager() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
