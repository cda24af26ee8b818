package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the product pages' instruction and picture-detail tabs (ProductConfigFragment,
 * ProductInfoWebFragment). SlideDetailsLayout asks it whether it can still scroll up before it
 * takes a downward drag for itself.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
