/*
 * Binds WaitCommentFragment's list, refresh layout and empty-state container from the inflated
 * layout, and clears them in unbind. A second unbind throws IllegalStateException.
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

public class WaitCommentFragment_ViewBinding<T extends WaitCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // without any of these three views fails at bind time.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.llRootEmpty = Utils.findRequiredViewAsType(source, R.id.ll_root_empty, "field 'llRootEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so the screen's views are no longer referenced through them after
    // unbind.
    target.rcy = null;
    target.easylayout = null;
    target.llRootEmpty = null;

    // Nulling the target makes the check at the top of unbind reject any later call.
    this.target = null;
  }
}
