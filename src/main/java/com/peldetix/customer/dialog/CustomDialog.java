package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog in the given style showing the given layout. The layout is set at construction, so
 * callers look up and fill its views before show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
