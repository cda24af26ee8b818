/*
 * Links every bound field of YqxDetailActivity to the view with the matching id in source and
 * sends delete-button clicks to target.onViewClicked. Lookups are required and typed, so a missing
 * id or a view of the wrong class fails when the binding is made, not later. unbind nulls the
 * fields, removes the click listener and clears target; it must be called once only, because a
 * second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class YqxDetailActivity_ViewBinding<T extends YqxDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.btnToDelete so unbind can still reach the button to remove its listener
   * after that field has been nulled.
   */
  private View btnToDeleteView;

  @UiThread
  public YqxDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or the view has
    // another type.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.cancelWhy = Utils.findRequiredViewAsType(source, R.id.cancel_why, "field 'cancelWhy'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", TextView.class);
    target.moneyFreight = Utils.findRequiredViewAsType(source, R.id.money_freight, "field 'moneyFreight'", TextView.class);
    target.moneyCoupon = Utils.findRequiredViewAsType(source, R.id.money_coupon, "field 'moneyCoupon'", TextView.class);
    target.moneyJf = Utils.findRequiredViewAsType(source, R.id.money_jf, "field 'moneyJf'", TextView.class);
    target.moneyReal = Utils.findRequiredViewAsType(source, R.id.money_real, "field 'moneyReal'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.orderSendTime = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'orderSendTime'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.orderDealTime = Utils.findRequiredViewAsType(source, R.id.order_deal_time, "field 'orderDealTime'", TextView.class);
    target.llDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
    // The button is fetched as a plain View first because it serves two bindings, the field and
    // the click method, and the description text names both. castView then checks that it is a
    // Button before it is assigned.
    View view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btnToDelete' and method 'onViewClicked'");
    target.btnToDelete = Utils.castView(view, R.id.btn_to_delete, "field 'btnToDelete'", Button.class);
    btnToDeleteView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's handler with no argument, to match its parameterless signature.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity keeps no view references after unbind.
    target.imgLeft = null;
    target.mTitle = null;
    target.orderStatus = null;
    target.cancelWhy = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvGoods = null;
    target.payWay = null;
    target.cbInvoice = null;
    target.etRemark = null;
    target.moneyAmount = null;
    target.moneyFreight = null;
    target.moneyCoupon = null;
    target.moneyJf = null;
    target.moneyReal = null;
    target.orderNo = null;
    target.orderCreateTime = null;
    target.orderPayTime = null;
    target.llPay = null;
    target.orderSendTime = null;
    target.llSend = null;
    target.orderDealTime = null;
    target.llDeal = null;
    target.btnToDelete = null;

    // Removing the listener breaks the link from the button back to target through the captured
    // reference; the saved view is then dropped as well.
    btnToDeleteView.setOnClickListener(null);
    btnToDeleteView = null;

    // target is cleared last, which marks the binding as used for the check at the top.
    this.target = null;
  }
}
