/*
 * Links the five view fields of WalletActivity to the views with matching ids in the inflated
 * layout, and clears them again in unbind. The constructor looks up each id in source and casts
 * the view to the field's type. unbind may run only once, because a second call finds target null
 * and throws.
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

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here, with the quoted field
   * name in the message, before initViews uses the fields.
   */
  @UiThread
  public WalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.myIntegralWorkable = Utils.findRequiredViewAsType(source, R.id.my_integral_workable, "field 'myIntegralWorkable'", TextView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.myIntegralWorkable = null;
    target.easyRefreshLayout = null;

    this.target = null;
  }
}
