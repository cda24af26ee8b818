package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid form of {@link WrapInScrollLinearLayoutManager}: measured to the height of all its rows,
 * scrolled only by the NestedScrollView around it.
 */
public class WrapInScrollGridLayoutManager extends GridLayoutManager {

    public WrapInScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
