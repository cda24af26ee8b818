/*
 * Binds the contact-list fragment's view fields to views in its inflated layout and routes clicks
 * on the new-contact and grouping rows to onViewClicked. The constructor looks up each id, failing
 * when a required view is missing or of the wrong type, and keeps the two clickable views so their
 * listeners can be removed later. unbind clears every field the constructor set and may run only
 * once.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.FastIndexBar;

public class CustContactListFragment_ViewBinding<T extends CustContactListFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View view2131755687;
    private View view2131755691;

    @UiThread
    public CustContactListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not the given class;
        // the quoted text names the field in that failure.
        target.unreadFindNumber = Utils.findRequiredViewAsType(source, R.id.unread_find_number, "field 'unreadFindNumber'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.li_new_contact, "field 'liNewContact' and method 'onViewClicked'");
        target.liNewContact = Utils.castView(view, R.id.li_new_contact, "field 'liNewContact'", RelativeLayout.class);
        view2131755687 = view;
        // The clicked view is passed on, so onViewClicked can switch on its id; the debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_grouping, "field 'liGrouping' and method 'onViewClicked'");
        target.liGrouping = Utils.castView(view, R.id.li_grouping, "field 'liGrouping'", LinearLayout.class);
        view2131755691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listview'", ListView.class);
        target.fib = Utils.findRequiredViewAsType(source, R.id.fib, "field 'fib'", FastIndexBar.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.big_tv, "field 'bt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.unreadFindNumber = null;
        target.liNewContact = null;
        target.liGrouping = null;
        target.listview = null;
        target.fib = null;
        target.bt = null;

        // Detaching the listeners stops these views from calling back into the fragment after
        // unbinding.
        view2131755687.setOnClickListener(null);
        view2131755687 = null;
        view2131755691.setOnClickListener(null);
        view2131755691 = null;

        this.target = null;
    }
}
