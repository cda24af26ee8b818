/*
 * Binds the review-result screen. The title and score text are only stored, while the back image,
 * two text links and the buy button are stored and also given debounced click listeners that all
 * call onViewClicked(View). The activity distinguishes the four by the View it receives. unbind
 * nulls six fields, detaches the four listeners, and throws if called again.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class OrderCommentResultActivity_ViewBinding<T extends OrderCommentResultActivity> implements Unbinder {
  protected T target;

  /**
   * Holders for the four clickable views, so unbind can remove their listeners after the fields
   * are cleared.
   */
  private View viewImgLeft;

  private View viewJfDetail;

  private View viewCouponCenter;

  private View viewBtnToBuy;

  @UiThread
  public OrderCommentResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.orderCommentResultScore = Utils.findRequiredViewAsType(source, R.id.order_comment_result_score, "field 'orderCommentResultScore'", TextView.class);
    // jf_detail must be a TextView; it takes clicks even though it is not a button.
    view = Utils.findRequiredView(source, R.id.jf_detail, "field 'jfDetail' and method 'onViewClicked'");
    target.jfDetail = Utils.castView(view, R.id.jf_detail, "field 'jfDetail'", TextView.class);
    viewJfDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_center, "field 'couponCenter' and method 'onViewClicked'");
    target.couponCenter = Utils.castView(view, R.id.coupon_center, "field 'couponCenter'", TextView.class);
    viewCouponCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_to_buy is cast to Button; switching it to another widget type in the layout breaks the
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_to_buy, "field 'btnToBuy' and method 'onViewClicked'");
    target.btnToBuy = Utils.castView(view, R.id.btn_to_buy, "field 'btnToBuy'", Button.class);
    viewBtnToBuy = view;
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

    target.imgLeft = null;
    target.mTitle = null;
    target.orderCommentResultScore = null;
    target.jfDetail = null;
    target.couponCenter = null;
    target.btnToBuy = null;

    // Listeners hold target through their anonymous classes, so removing them stops the views from
    // referencing the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewJfDetail.setOnClickListener(null);
    viewJfDetail = null;
    viewCouponCenter.setOnClickListener(null);
    viewCouponCenter = null;
    viewBtnToBuy.setOnClickListener(null);
    viewBtnToBuy = null;

    // Cleared last; any later unbind throws at the guard.
    this.target = null;
  }
}
