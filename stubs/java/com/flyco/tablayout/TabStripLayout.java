/*
 * Stand-in for com.flyco.tablayout (FlycoTabLayout), which is not served here. Shared part of the
 * three tab layouts (the library has no such class): a row of tab views that can scroll sideways;
 * a tap on a tab calls onTabClick, and the current tab is drawn selected.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

abstract class TabStripLayout extends HorizontalScrollView {

    static final int SELECTED_COLOR = 0xFF222831;
    static final int UNSELECTED_COLOR = 0xFF888888;

    final LinearLayout tabsContainer;
    int currentTab;

    TabStripLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Tabs share the width equally when fill is set, else each is as wide as its content. */
    void addTab(final int position, View tab, boolean fill) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        LinearLayout.LayoutParams lp = fill
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, lp);
    }

    void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            styleTab(tabsContainer.getChildAt(i), i == position);
        }
    }

    abstract void styleTab(View tab, boolean selected);

    abstract void onTabClick(int position);
}
