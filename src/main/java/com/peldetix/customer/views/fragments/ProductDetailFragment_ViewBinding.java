/*
 * Binds ProductDetailFragment's views from an inflated root. Each field is looked up by id and
 * cast to its declared type. The location row, SKU row and more-discounts text get debouncing
 * click listeners that all call target.click. unbind reverses this by clearing the fields,
 * removing those listeners and dropping the target. A second unbind throws.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.SlideDetailsLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

/**
 * Keeps the fragment and its three clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only to remove its click listener in unbind. The same holds for rlSkuView and
   * moreDiscountView.
   */
  private View rlLocationView;

  private View rlSkuView;

  private View moreDiscountView;

  @UiThread
  public ProductDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is missing from
    // the layout or the view has another type. The description string names the field in that
    // message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_arl, "field 'mBanner'", Banner.class);
    target.mBottomContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mBottomContent'", FrameLayout.class);
    target.mTextViewProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTextViewProductTitle'", TextView.class);
    target.mTextViewProductSummary = Utils.findRequiredViewAsType(source, R.id.tv_product_summary, "field 'mTextViewProductSummary'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'mTextViewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    View view;
    // The view is fetched untyped first because it is needed twice, once cast into the field and
    // once to attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'click'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // Butter Knife's debouncing listener ignores a click that comes before the previous one has
    // been handled, so a double tap does not open the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sku, "field 'rlSku' and method 'click'");
    target.rlSku = Utils.castView(view, R.id.rl_sku, "field 'rlSku'", RelativeLayout.class);
    rlSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_discount, "field 'moreDiscount' and method 'click'");
    target.moreDiscount = Utils.castView(view, R.id.more_discount, "field 'moreDiscount'", TextView.class);
    moreDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.llGroupInfo = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
    target.llGroupPics = Utils.findRequiredViewAsType(source, R.id.ll_group_pics, "field 'llGroupPics'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'mTab'", CommonTabLayout.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing an already cleared binding throws. Each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mBottomContent = null;
    target.mTextViewProductTitle = null;
    target.mTextViewProductSummary = null;
    target.mTextViewPrice = null;
    target.tvOldPrice = null;
    target.rlLocation = null;
    target.rlSku = null;
    target.moreDiscount = null;
    target.llGroupInfo = null;
    target.llGroupPics = null;
    target.mTab = null;
    target.svSwitch = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlSkuView.setOnClickListener(null);
    rlSkuView = null;
    moreDiscountView.setOnClickListener(null);
    moreDiscountView = null;

    this.target = null;
  }
}
