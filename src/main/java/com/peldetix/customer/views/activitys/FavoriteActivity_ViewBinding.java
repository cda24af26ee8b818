/*
 * Fills FavoriteActivity's four view fields with views found by id under the given root, and sets
 * them back to null on unbind. findRequiredViewAsType fails when an id is missing or the view has
 * a different type, so the layout must contain all four views. unbind works only once: target is
 * nulled at its end, so a second call throws IllegalStateException.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.flyco.tablayout.SegmentTabLayout;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FavoriteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mRight'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'mTab'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mBack = null;
    target.mRight = null;
    target.mTab = null;

    this.target = null;
  }
}
