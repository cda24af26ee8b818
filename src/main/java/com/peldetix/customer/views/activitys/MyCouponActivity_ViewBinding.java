/*
 * Binds the coupon screen's back image, title, segment tab bar and content frame into the
 * activity, and sends debounced back-image clicks to the no-argument onViewClicked(). unbind nulls
 * those fields and detaches the listener; a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.peldetix.customer.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener, which captures target, after mBack has been nulled.
   */
  private View imgLeftView;

  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument, which works only because this binding attaches just
        // one click listener.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType throws if tl_nav is missing or is not a SegmentTabLayout.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'mTab'", SegmentTabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mTab = null;
    target.flContent = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;

    this.target = null;
  }
}
