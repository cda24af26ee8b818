/*
 * Stand-in for com.flyco.tablayout (FlycoTabLayout), which is not served here. The listener
 * interface of the tab layouts (the app implements it; nothing registers it).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
