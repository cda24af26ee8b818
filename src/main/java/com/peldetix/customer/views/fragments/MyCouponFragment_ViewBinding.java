/*
 * Looks up the three views MyCouponFragment needs in the inflated layout, writes them into the
 * fragment's fields, and nulls those fields again in unbind. The constructor has to run after the
 * layout is inflated. unbind may run only once per binding, because the second call finds target
 * already cleared and throws.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class MyCouponFragment_ViewBinding<T extends MyCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // has another type, and the field name string appears in that error.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_coupon_list_null, "field 'emptyView'", LinearLayout.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.my_coupon_fragment_list, "field 'couponList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.easylayout = null;
    target.couponList = null;

    this.target = null;
  }
}
