/*
 * Binds the product screen's back icon, cart icon and count, sliding tab strip, view pager and
 * cart container, and sends debounced clicks on the back icon and the cart container to
 * onViewClicked. unbind nulls all six activity fields, then removes the two listeners through its
 * own references to those views.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.NoScrollViewPager;

public class ComProuductActivity_ViewBinding<T extends ComProuductActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's mBack and rlayoutCart so the listeners can be removed after
   * those fields are set to null.
   */
  private View mBackView;

  private View rlayoutCartView;

  @UiThread
  public ComProuductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The tab strip and pager are only located here; no pages or tabs are attached by this binder.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    // A missing rlayout_cart makes the constructor throw after every earlier view is already
    // assigned, so each id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rlayout_cart, "field 'rlayoutCart' and method 'onViewClicked'");
    target.rlayoutCart = Utils.castView(view, R.id.rlayout_cart, "field 'rlayoutCart'", RelativeLayout.class);
    rlayoutCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.ivCart = null;
    target.tvNum = null;
    target.mTab = null;
    target.viewPager = null;
    target.rlayoutCart = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    rlayoutCartView.setOnClickListener(null);
    rlayoutCartView = null;

    this.target = null;
  }
}
