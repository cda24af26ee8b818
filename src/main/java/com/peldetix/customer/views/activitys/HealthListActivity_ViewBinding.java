/*
 * Butter Knife's generated binder for HealthListActivity: its constructor finds each annotated
 * view in the source layout by id and assigns it to the activity field with the type checked, and
 * unbind clears those fields. The banner field is not set here, because the activity finds that
 * view itself.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class HealthListActivity_ViewBinding<T extends HealthListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HealthListActivity_ViewBinding(T target, View source) {
        // The target is kept so unbind can clear the same fields later.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name is used in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'",ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_health, "field 'mRecyclerView'", RecyclerView.class);
        target.iconRecyler = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'iconRecyler'", RecyclerView.class);
        target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mBack = null;
        target.mRecyclerView = null;
        target.iconRecyler = null;
        target.easyRefreshLayout = null;

        // Dropping the reference marks the binding as cleared and lets the activity be collected.
        this.target = null;
    }
}
