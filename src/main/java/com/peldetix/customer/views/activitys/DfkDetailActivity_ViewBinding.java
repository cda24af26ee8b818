/*
 * Populates an order detail screen: twenty-four view fields are looked up in the root view,
 * covering the header, order number and status, name, phone and address, goods list, creation
 * time, remark, the money lines, invoice box, payment choice and action buttons. Four of them, the
 * back image, the payway row and the cancel and pay buttons, forward debounced clicks to the
 * activity's single onViewClicked. unbind clears every field first, then removes the four
 * listeners through references this binder keeps.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class DfkDetailActivity_ViewBinding<T extends DfkDetailActivity> implements Unbinder {
  protected T target;

  /**
   * One stored view per clickable control, used only by unbind to take its listener off.
   */
  private View viewImgLeft;

  private View viewPayway;

  private View viewBtnToCancel;

  private View viewBtnToPay;

  /**
   * target is final because the four anonymous listeners below capture it.
   */
  @UiThread
  public DfkDetailActivity_ViewBinding(final T target, View source) {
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
    // imgRight is bound without a listener, unlike the back image above it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", LinearLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The five money TextViews are only located; no amounts are filled in by this binder.
    target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", TextView.class);
    target.moneyJf = Utils.findRequiredViewAsType(source, R.id.money_jf, "field 'moneyJf'", TextView.class);
    target.moneyCoupon = Utils.findRequiredViewAsType(source, R.id.money_coupon, "field 'moneyCoupon'", TextView.class);
    target.moneyFreight = Utils.findRequiredViewAsType(source, R.id.money_freight, "field 'moneyFreight'", TextView.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.moneyReal = Utils.findRequiredViewAsType(source, R.id.money_real, "field 'moneyReal'", TextView.class);
    // payWay and payway differ only in case: the first is the TextView pay_way, the second the
    // clickable RelativeLayout payway.
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payway, "field 'payway' and method 'onViewClicked'");
    target.payway = Utils.castView(view, R.id.payway, "field 'payway'", RelativeLayout.class);
    viewPayway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and pay, like back and payway, all end in the same onViewClicked, which must branch
    // on the passed view.
    view = Utils.findRequiredView(source, R.id.btn_to_cancel, "field 'btnToCancel' and method 'onViewClicked'");
    target.btnToCancel = Utils.castView(view, R.id.btn_to_cancel, "field 'btnToCancel'", Button.class);
    viewBtnToCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    viewBtnToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancelWhy and btnToService are bound without click listeners, so this binder gives
    // btnToService no click action.
    target.cancelWhy = Utils.findRequiredViewAsType(source, R.id.cancel_why, "field 'cancelWhy'", TextView.class);
    target.btnToService = Utils.findRequiredViewAsType(source, R.id.btn_to_service, "field 'btnToService'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound; the order has no effect, since nothing
    // reads them in between.
    target.imgLeft = null;
    target.mTitle = null;
    target.imgRight = null;
    target.appBarLayout = null;
    target.orderNo = null;
    target.orderStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvGoods = null;
    target.orderCreateTime = null;
    target.etRemark = null;
    target.moneyAmount = null;
    target.moneyJf = null;
    target.moneyCoupon = null;
    target.moneyFreight = null;
    target.cbInvoice = null;
    target.moneyReal = null;
    target.payWay = null;
    target.payway = null;
    target.btnToCancel = null;
    target.btnToPay = null;
    target.cancelWhy = null;
    target.btnToService = null;

    // Removing the listeners releases the captured target; these stored views are all set once the
    // constructor has returned, so none is null here.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewPayway.setOnClickListener(null);
    viewPayway = null;
    viewBtnToCancel.setOnClickListener(null);
    viewBtnToCancel = null;
    viewBtnToPay.setOnClickListener(null);
    viewBtnToPay = null;

    this.target = null;
  }
}
