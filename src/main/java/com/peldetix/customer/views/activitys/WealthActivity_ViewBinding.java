/*
 * Links the back icon, title and list fields of WealthActivity to the views with matching ids in
 * source, failing at once if one is missing or has another type. unbind nulls all three fields and
 * throws if it is called again after target has been cleared.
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

public class WealthActivity_ViewBinding<T extends WealthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WealthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    // Copying target to a local lets the null check and the clearing work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
