/*
 * Binds a GoodsConfigFragment's wb field to the CustomWebView with id wb in the given view, and
 * clears that field again on unbind.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.CustomWebView;

public class GoodsConfigFragment_ViewBinding<T extends GoodsConfigFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsConfigFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a
    // CustomWebView.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", CustomWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    this.target = null;
  }
}
