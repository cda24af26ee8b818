/*
 * Binds the single RecyclerView with id rvCoupon into GetCouponFragment's mRecyclerView and throws
 * when the layout lacks it; unbind nulls that field and the target.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class GetCouponFragment_ViewBinding<T extends GetCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GetCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
