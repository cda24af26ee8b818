/*
 * Butter Knife binding for ApplyListActivity: it finds the back icon, title and after-sale list by
 * id and sends back-icon clicks to onViewClicked. The back view is kept here so that unbind can
 * remove its listener; unbind then clears the fields and the target, and throws if called a second
 * time.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class ApplyListActivity_ViewBinding<T extends ApplyListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the same view.
   */
  private View viewImgLeft;

  @UiThread
  public ApplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, damping double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.rvAfterSale = Utils.findRequiredViewAsType(source, R.id.rv_after_sale, "field 'rvAfterSale'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.rvAfterSale = null;

    // Removing the listener stops a late click from reaching a target whose fields are now null.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;

    this.target = null;
  }
}
