/*
 * Binds the host fragment's title, tab layout and two top-bar images to views in its inflated
 * layout, routing clicks on both images to onViewClicked. The constructor fails when a required
 * view is missing or of the wrong type and keeps the two clickable views, so unbind can detach
 * their listeners before clearing every field.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.flyco.tablayout.SegmentTabLayout;

public class CustomerFragment_ViewBinding<T extends CustomerFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    private View view2131755686;
    private View view2131755316;

    @UiThread
    public CustomerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, when the id is absent or the view has
        // another type.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'mTab'", SegmentTabLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_right1, "field 'imgRight1' and method 'onViewClicked'");
        target.imgRight1 = Utils.castView(view, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        view2131755686 = view;
        // Both images share onViewClicked, which tells them apart by the passed view's id; the
        // debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view2131755316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTab = null;
        target.mTitle = null;
        target.imgRight1 = null;
        target.imgRight = null;

        // Removing the listeners stops these views from calling the fragment once bindings are
        // cleared.
        view2131755686.setOnClickListener(null);
        view2131755686 = null;
        view2131755316.setOnClickListener(null);
        view2131755316 = null;

        this.target = null;
    }
}
