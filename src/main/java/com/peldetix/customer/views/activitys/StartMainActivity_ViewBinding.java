/*
 * Connects StartMainActivity to its inflated layout. The constructor looks up the title and name
 * TextViews, stores them in the activity's fields, and attaches click listeners to the back image
 * and start button that both forward to doClick. unbind undoes all of this. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class StartMainActivity_ViewBinding<T extends StartMainActivity> implements Unbinder {
    protected T target;

    private View imgLeftView;
    private View tvStartView;

    @UiThread
    public StartMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. Its
        // message includes the quoted description.
        target.mTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source,
                R.id.register_name, "field 'mName'", TextView.class);

        imgLeftView = Utils.findRequiredView(source, R.id.img_left, "method 'doClick'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap does not run doClick twice.
        imgLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        tvStartView = Utils.findRequiredView(source, R.id.tv_start, "method 'doClick'");
        tvStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mName = null;

        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        tvStartView.setOnClickListener(null);
        tvStartView = null;


        this.target = null;
    }
}
