/*
 * Assigns SearchCustActivity's four view fields from the inflated layout and clears them again on
 * unbind.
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

import com.peldetix.customer.R;

public class SearchCustActivity_ViewBinding<T extends SearchCustActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCustActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // contain all four views.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mRight'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mBack = null;
    target.mRight = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
