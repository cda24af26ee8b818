/*
 * Binds the order detail screen. Twenty-eight views are looked up and stored in the activity, and
 * ten of them, the back image and nine action buttons, also get debounced click listeners that all
 * forward to onViewClicked(View). The activity must tell the buttons apart by the View passed in.
 * unbind nulls every stored field, detaches the ten listeners and drops target, so a second call
 * throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard that makes unbind
   * single-use.
   */
  protected T target;

  /**
   * One holder per clickable view, kept apart from the target's fields, which unbind nulls before
   * it detaches listeners.
   */
  private View viewImgLeft;

  private View viewBtnToPay;

  private View viewBtnToDelete;

  private View viewBtnToCancel;

  private View viewBtnToBuyAgain;

  private View viewBtnCheckLogistic;

  private View viewBtnConfirmReceive;

  private View viewBtnToComment;

  private View viewBtnToService;

  private View viewBtnToRemind;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing id stops the constructor with
    // IllegalStateException. Fields and listeners assigned before that point stay in place on the
    // activity.
    target.rl_invoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The anonymous listener captures target, so the back view keeps the activity reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_topbar_title is the same top-bar title id the other screens' bindings use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.moneyCoupon = Utils.findRequiredViewAsType(source, R.id.money_coupon, "field 'moneyCoupon'", TextView.class);
    target.moneyJf = Utils.findRequiredViewAsType(source, R.id.money_jf, "field 'moneyJf'", TextView.class);
    // lv_goods must be a support-library RecyclerView despite its list-style name; castView throws
    // for a ListView.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.moneyFreight = Utils.findRequiredViewAsType(source, R.id.money_freight, "field 'moneyFreight'", TextView.class);
    target.moneyReal = Utils.findRequiredViewAsType(source, R.id.money_real, "field 'moneyReal'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    // Each action button follows the same steps: look it up, cast it to Button, keep the view for
    // unbind, and attach a listener that forwards to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    viewBtnToPay = view;
    // ButterKnife's debouncing uses one shared enabled flag. After a click, further clicks on any
    // debounced view are ignored until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btnToDelete' and method 'onViewClicked'");
    target.btnToDelete = Utils.castView(view, R.id.btn_to_delete, "field 'btnToDelete'", Button.class);
    viewBtnToDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_cancel, "field 'btnToCancel' and method 'onViewClicked'");
    target.btnToCancel = Utils.castView(view, R.id.btn_to_cancel, "field 'btnToCancel'", Button.class);
    viewBtnToCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_buy_again, "field 'btnToBuyAgain' and method 'onViewClicked'");
    target.btnToBuyAgain = Utils.castView(view, R.id.btn_to_buy_again, "field 'btnToBuyAgain'", Button.class);
    viewBtnToBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_logistic, "field 'btnCheckLogistic' and method 'onViewClicked'");
    target.btnCheckLogistic = Utils.castView(view, R.id.btn_check_logistic, "field 'btnCheckLogistic'", Button.class);
    viewBtnCheckLogistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'btnConfirmReceive' and method 'onViewClicked'");
    target.btnConfirmReceive = Utils.castView(view, R.id.btn_confirm_receive, "field 'btnConfirmReceive'", Button.class);
    viewBtnConfirmReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "field 'btnToComment' and method 'onViewClicked'");
    target.btnToComment = Utils.castView(view, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
    viewBtnToComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text fields placed between the buttons; these two get no listener.
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoiceType, "field 'invoiceType'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // Binding order does not affect click dispatch; every button reaches the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_to_service, "field 'btnToService' and method 'onViewClicked'");
    target.btnToService = Utils.castView(view, R.id.btn_to_service, "field 'btnToService'", Button.class);
    viewBtnToService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_remind, "field 'btnToRemind' and method 'onViewClicked'");
    target.btnToRemind = Utils.castView(view, R.id.btn_to_remind, "field 'btnToRemind'", Button.class);
    viewBtnToRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two plain fields; a missing ps id fails only after all ten listeners are already
    // attached.
    target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", TextView.class);
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the order they were bound, so adding a view means adding a line in both
    // the constructor and here.
    target.rl_invoice = null;
    target.imgLeft = null;
    target.mTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.moneyCoupon = null;
    target.moneyJf = null;
    target.lvGoods = null;
    target.moneyFreight = null;
    target.moneyReal = null;
    target.orderStatus = null;
    target.orderNo = null;
    target.orderCreateTime = null;
    target.payWay = null;
    target.btnToPay = null;
    target.btnToDelete = null;
    target.btnToCancel = null;
    target.btnToBuyAgain = null;
    target.btnCheckLogistic = null;
    target.btnConfirmReceive = null;
    target.btnToComment = null;
    target.invoiceType = null;
    target.comment = null;
    target.btnToService = null;
    target.btnToRemind = null;
    target.moneyAmount = null;
    target.ps = null;

    // Each listener is cleared before its holder is nulled; calling setOnClickListener after
    // nulling the holder would throw NullPointerException.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewBtnToPay.setOnClickListener(null);
    viewBtnToPay = null;
    viewBtnToDelete.setOnClickListener(null);
    viewBtnToDelete = null;
    viewBtnToCancel.setOnClickListener(null);
    viewBtnToCancel = null;
    viewBtnToBuyAgain.setOnClickListener(null);
    viewBtnToBuyAgain = null;
    viewBtnCheckLogistic.setOnClickListener(null);
    viewBtnCheckLogistic = null;
    viewBtnConfirmReceive.setOnClickListener(null);
    viewBtnConfirmReceive = null;
    viewBtnToComment.setOnClickListener(null);
    viewBtnToComment = null;
    viewBtnToService.setOnClickListener(null);
    viewBtnToService = null;
    viewBtnToRemind.setOnClickListener(null);
    viewBtnToRemind = null;

    // Dropping target last releases the activity from this binding and arms the guard.
    this.target = null;
  }
}
