/*
 * Binds ProductInfoWebFragment's single web view field from the inflated layout and clears it
 * again in unbind. A second unbind throws IllegalStateException.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.MyWebView;

public class ProductInfoWebFragment_ViewBinding<T extends ProductInfoWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductInfoWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with id wb, or if that view is not a MyWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
