/*
 * Stand-in for com.flyco.tablayout (FlycoTabLayout), which is not served here. As in the library:
 * adds every fragment to the container once, hidden, and then shows the current tab's fragment and
 * hides the others.
 */
package com.flyco.tablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentChangeManager {

    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments;

    public FragmentChangeManager(FragmentManager fm, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        for (Fragment fragment : fragments) {
            fm.beginTransaction().add(containerViewId, fragment).hide(fragment).commit();
        }
        setFragments(0);
    }

    public void setFragments(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
    }
}
