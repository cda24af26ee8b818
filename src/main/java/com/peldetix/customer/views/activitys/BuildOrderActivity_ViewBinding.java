/*
 * Butter Knife binding for BuildOrderActivity, the order form: the constructor finds each view by
 * id in source, casts it to its field's type and assigns it to the target. It also wires five
 * views to onViewClicked: back icon, address row, submit button, coupon row and change-address
 * icon. Those five are kept in fields here so unbind can detach their listeners. A missing id or
 * wrong type throws during construction, naming the field. unbind must follow construction once;
 * it nulls every field and the target, and a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds BuildOrderActivity's views. Five views send clicks to onViewClicked, which tells them
 * apart by id.
 */
public class BuildOrderActivity_ViewBinding<T extends BuildOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * These five views are held only to remove their click listeners in unbind.
   */
  private View viewImgLeft;

  private View viewRlayoutAddressClick;

  private View viewTvSubmit;

  private View viewRlayoutDiscount;

  private View viewChangeAdress;

  @UiThread
  public BuildOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields like these get no listener; any checked-state handling belongs to the activity.
    target.cb_invoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cb_invoice'", CheckBox.class);
    target.cb_integral = Utils.findRequiredViewAsType(source, R.id.cb_integral, "field 'cb_integral'", CheckBox.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'comment'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // findRequiredView plus castView lets the same view serve as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click passes its view, so onViewClicked tells the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // This address layout is bound as a field only, with no listener, unlike the
    // rlayout_address_click row below.
    target.llayoutAddressClick = Utils.findRequiredViewAsType(source, R.id.llayout_address_click, "field 'llayoutAddressClick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlayout_address_click, "field 'rlayoutAddressClick' and method 'onViewClicked'");
    target.rlayoutAddressClick = Utils.castView(view, R.id.rlayout_address_click, "field 'rlayoutAddressClick'", RelativeLayout.class);
    viewRlayoutAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_in_fact, "field 'tvFinalPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRecyclerView'", RecyclerView.class);
    // Submit is debounced like the other clicks, so a rapid double tap usually reaches
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIvType = Utils.findRequiredViewAsType(source, R.id.invoiceType, "field 'tvIvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvScore'", TextView.class);
    target.tvUsedScore = Utils.findRequiredViewAsType(source, R.id.used_score, "field 'tvUsedScore'", TextView.class);
    // cbAll is bound as a TextView, so the layout view may be any TextView subclass, a CheckBox
    // included.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tv_fen_discount = Utils.findRequiredViewAsType(source, R.id.tv_fen_discount, "field 'tv_fen_discount'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.tvCommoup = Utils.findRequiredViewAsType(source, R.id.tv_commoup, "field 'tvCommoup'", TextView.class);
    // The field name differs from the id, so a binding error message names rlUseCoupon while the
    // layout uses rlayout_discount.
    view = Utils.findRequiredView(source, R.id.rlayout_discount, "field 'rlUseCoupon' and method 'onViewClicked'");
    target.rlUseCoupon = Utils.castView(view, R.id.rlayout_discount, "field 'rlUseCoupon'", RelativeLayout.class);
    viewRlayoutDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A fifth click source; its id spelling must match the layout exactly, or binding throws.
    view = Utils.findRequiredView(source, R.id.change_adress, "field 'changeAdress' and method 'onViewClicked'");
    target.changeAdress = Utils.castView(view, R.id.change_adress, "field 'changeAdress'", ImageView.class);
    viewChangeAdress = view;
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
    // Fails fast when unbind has already run, because the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, including views that never had listeners.
    target.cb_invoice = null;
    target.cb_integral = null;
    target.comment = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgLeft = null;
    target.llayoutAddressClick = null;
    target.rlayoutAddressClick = null;
    target.tvTotalPrice = null;
    target.tvFreight = null;
    target.tvFinalPrice = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.tvSubmit = null;
    target.tvIvType = null;
    target.tvScore = null;
    target.tvUsedScore = null;
    target.cbAll = null;
    target.score = null;
    target.tvDiscount = null;
    target.tv_fen_discount = null;
    target.llProduct = null;
    target.tvCommoup = null;
    target.rlUseCoupon = null;
    target.changeAdress = null;

    // Only the five click views need their listeners removed; a late click would otherwise call
    // onViewClicked on a cleared target.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewRlayoutAddressClick.setOnClickListener(null);
    viewRlayoutAddressClick = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlayoutDiscount.setOnClickListener(null);
    viewRlayoutDiscount = null;
    viewChangeAdress.setOnClickListener(null);
    viewChangeAdress = null;

    // Done last, so a repeated unbind call is caught by the check above.
    this.target = null;
  }
}
