/*
 * Stand-in for com.oushangfeng.pinnedsectionitemdecoration, which is not served here. Told of taps
 * on the pinned header: the view tapped, its id, and the header's data position.
 */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter {

    public void onHeaderClick(View view, int id, int position) {
    }
}
