/*
 * Binds BoxActivity's title, back image, list and refresh layout by looking up each id in the
 * given root view, and clears them again on unbind. The constructor must run before those fields
 * are used. A missing view or a view of the wrong type fails at that lookup, and the quoted field
 * name appears in the message.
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

public class BoxActivity_ViewBinding<T extends BoxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BoxActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_box, "field 'mRecyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.easyRefreshLayout = null;

    this.target = null;
  }
}
