/*
 * Stand-in for com.flyco.tablayout (FlycoTabLayout), which is not served here. One tab of a
 * CommonTabLayout: its title and its icons when selected and not.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
