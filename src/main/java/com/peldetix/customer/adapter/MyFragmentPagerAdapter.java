/*
 * Serves FragmentPagerAdapter the fragment at each position of the list it was given. The list is
 * kept as passed, so its size sets the page count, and the caller's own instances are the ones
 * shown.
 */
package com.peldetix.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments, one page per fragment in list order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
