package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of pending contact requests. Its callers use it as a plain ListView.
 */
public class LoadListView extends ListView {

    public LoadListView(Context context) {
        super(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
