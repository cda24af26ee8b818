package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list inside a NestedScrollView: the list is measured to the height
 * of all its rows and never scrolls by itself, so the outer scroll view does all the scrolling.
 */
public class WrapInScrollLinearLayoutManager extends LinearLayoutManager {

    public WrapInScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
