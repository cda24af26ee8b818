/*
 * Connects PaySelectActivity's annotated fields to views found in the source view, and routes
 * clicks on img_left and next to its doClick. unbind clears the fields and listeners, and may be
 * called only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.NestRadioGroup;

/**
 * PaySelectActivity_ViewBinding
 * com.peldetix.customer.views.activitys
 */

public class PaySelectActivity_ViewBinding<T extends PaySelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the img_left click listener.
   */
  private View view2131755314;

  /**
   * The next button has no field on the activity, so this reference is the only one unbind can use
   * to detach its listener.
   */
  private View view2131755468;

  @UiThread
  public PaySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'doClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131755314 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // double tap does not start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.rgWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgWay'", NestRadioGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'doClick'");
    view2131755468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.rgWay = null;
    target.tvPrice = null;

    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755468.setOnClickListener(null);
    view2131755468 = null;

    this.target = null;
  }
}
