/*
 * Follows the same pattern for OrderPjFragment: the list, refresh layout and empty layout are
 * looked up by id in source and written into the fragment, and unbind reverses this. It uses the
 * view ids my_order_list and ll_empty, which MyOrderFragment's binding also uses.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.ajguan.library.EasyRefreshLayout;

public class OrderPjFragment_ViewBinding<T extends OrderPjFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPjFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup stands on its own, so the order of these three lines has no effect.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_list, "field 'myRecyclerView'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myRecyclerView = null;
    target.easylayout = null;
    target.llEmpty = null;

    this.target = null;
  }
}
