/*
 * Connects the views of YwchDetailActivity's layout to the activity's fields and wires three
 * button clicks, then tears it all down again. The constructor searches source for each id, checks
 * the found view's type and assigns it to the matching field on target. The buy-again, logistics
 * and comment buttons are also kept in private fields and given a listener that forwards to
 * target.onViewClicked. unbind nulls every field and listener and may be called only once per
 * binding.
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

public class YwchDetailActivity_ViewBinding<T extends YwchDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Keeps the buy-again button so unbind can still detach its listener after the target's field
   * for it has been nulled.
   */
  private View view2131755343;

  /**
   * Same role for the logistics button.
   */
  private View view2131755345;

  /**
   * Same role for the comment button.
   */
  private View view2131755331;

  @UiThread
  public YwchDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the exception message when the lookup or cast
    // fails.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.payway = Utils.findRequiredViewAsType(source, R.id.payway, "field 'payway'", RelativeLayout.class);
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
    target.btnToDelete = Utils.findRequiredViewAsType(source, R.id.btn_to_delete, "field 'btnToDelete'", Button.class);
    // Split into lookup and cast, unlike the plain fields, so the untyped View can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_to_buy_again, "field 'btnToBuyAgain' and method 'onViewClicked'");
    target.btnToBuyAgain = Utils.castView(view, R.id.btn_to_buy_again, "field 'btnToBuyAgain'", Button.class);
    view2131755343 = view;
    // The debouncing listener drops a second click that lands before the first has finished
    // dispatching, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which lets onViewClicked tell the three buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_logistic, "field 'btnCheckLogistic' and method 'onViewClicked'");
    target.btnCheckLogistic = Utils.castView(view, R.id.btn_check_logistic, "field 'btnCheckLogistic'", Button.class);
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "field 'btnToComment' and method 'onViewClicked'");
    target.btnToComment = Utils.castView(view, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
    view2131755331 = view;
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
    // A second call lands here and throws instead of touching the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields are null, so any later use of them from the activity throws
    // NullPointerException.
    target.imgLeft = null;
    target.mTitle = null;
    target.orderStatus = null;
    target.ps = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvGoods = null;
    target.payWay = null;
    target.payway = null;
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
    target.btnToBuyAgain = null;
    target.btnCheckLogistic = null;
    target.btnToComment = null;

    // Listeners are removed through the private references because the target's button fields were
    // just nulled above.
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;

    // Marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
