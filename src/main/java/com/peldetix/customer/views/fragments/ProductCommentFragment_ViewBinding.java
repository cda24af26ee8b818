/*
 * Binds the two views that ProductCommentFragment declares with BindView. The constructor looks
 * them up in the source view and assigns them to the target's fields, and unbind clears those
 * fields.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class ProductCommentFragment_ViewBinding<T extends ProductCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted field
    // name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind the target is cleared, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.easyRefreshLayout = null;

    this.target = null;
  }
}
