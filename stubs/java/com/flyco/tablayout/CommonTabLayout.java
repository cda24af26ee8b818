/*
 * Stand-in for com.flyco.tablayout.CommonTabLayout (FlycoTabLayout), which is not served here. A
 * row of equal tabs, each an icon above a title from its CustomTabEntity (selected or unselected
 * icon, dark or grey text). setTabData with fragments puts them all in the given container through
 * the FragmentActivity's support fragment manager and shows only the current tab's fragment
 * (show/hide), switching on tab taps. Only the members the app calls are written.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

public class CommonTabLayout extends TabStripLayout {

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentChangeManager fragmentChangeManager;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title);
            tab.setTag(tabEntities.get(i));
            addTab(i, tab, true);
        }
        fragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        selectTab(0);
    }

    @Override
    void styleTab(View tab, boolean selected) {
        CustomTabEntity entity = (CustomTabEntity) tab.getTag();
        ViewGroup group = (ViewGroup) tab;
        ((ImageView) group.getChildAt(0)).setImageResource(
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        ((TextView) group.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    @Override
    void onTabClick(int position) {
        if (position != currentTab) {
            selectTab(position);
            fragmentChangeManager.setFragments(position);
        }
    }
}
