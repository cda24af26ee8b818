/*
 * Binds the MyWebView with id wb into ProductConfigFragment.wb. The lookup fails if the view is
 * missing or has a different type, and unbind clears the field exactly once.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.MyWebView;

public class ProductConfigFragment_ViewBinding<T extends ProductConfigFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductConfigFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    this.target = null;
  }
}
