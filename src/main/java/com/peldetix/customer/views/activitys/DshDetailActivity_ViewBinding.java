/*
 * Connects DshDetailActivity's annotated fields to the views of its layout and routes button
 * clicks, using ButterKnife's Utils helpers. The constructor looks up each field's view in source
 * by id and assigns it onto target. For the three buttons in the activity's @OnClick, it also
 * keeps the view and sets a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind reverses all of this by clearing every field, detaching the three listeners and dropping
 * target, and it may succeed only once per instance.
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

/**
 * It writes the activity's package-private fields directly, so it must stay in the activity's
 * package; the bound on T lets subclasses of the activity use it too.
 */
public class DshDetailActivity_ViewBinding<T extends DshDetailActivity> implements Unbinder {

    /**
     * Null after unbind; the check at the start of unbind uses this to reject a second call.
     */
    protected T target;

    /**
     * Keeps the three click-bound buttons so unbind can remove their listeners: view2131755343 is
     * btn_to_buy_again, view2131755345 is btn_check_logistic and view2131755346 is
     * btn_confirm_receive, as assigned in the constructor.
     */
    private View view2131755343;
    private View view2131755345;
    private View view2131755346;

    @UiThread
    public DshDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view has another type. The quoted text names the field in that message.
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
        target.payway = Utils.findRequiredViewAsType(source, R.id.payway, "field 'payway'", RelativeLayout.class);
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
        // Lookup and cast are split for the click-bound buttons, so the untyped view can be stored
        // and given a listener. The message names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_to_buy_again, "field 'btnToBuyAgain' and method 'onViewClicked'");
        target.btnToBuyAgain = Utils.castView(view, R.id.btn_to_buy_again, "field 'btnToBuyAgain'", Button.class);
        view2131755343 = view;
        // DebouncingOnClickListener ignores a click arriving right after another one, before the
        // main thread re-enables clicks, so a double tap gives one onViewClicked call. p0 is the
        // clicked view, and onViewClicked switches on its id to pick the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'btnConfirmReceive' and method 'onViewClicked'");
        target.btnConfirmReceive = Utils.castView(view, R.id.btn_confirm_receive, "field 'btnConfirmReceive'", Button.class);
        view2131755346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are bound without listeners, so clicks on those buttons do nothing
        // through this class.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
        target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
        target.orderSendTime = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'orderSendTime'", TextView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        target.orderDealTime = Utils.findRequiredViewAsType(source, R.id.order_deal_time, "field 'orderDealTime'", TextView.class);
        target.llDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
        target.btnToDelete = Utils.findRequiredViewAsType(source, R.id.btn_to_delete, "field 'btnToDelete'", Button.class);
        target.btnToRemind = Utils.findRequiredViewAsType(source, R.id.btn_to_remind, "field 'btnToRemind'", Button.class);
        target.btnToComment = Utils.findRequiredViewAsType(source, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
        target.btnToCancel = Utils.findRequiredViewAsType(source, R.id.btn_to_cancel, "field 'btnToCancel'", Button.class);
        target.btnToService = Utils.findRequiredViewAsType(source, R.id.btn_to_service, "field 'btnToService'", Button.class);
        target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's fields hold null, so any code in the activity that touches a
        // view after unbinding gets null.
        target.imgLeft = null;
        target.mTitle = null;
        target.orderStatus = null;
        target.ps = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.payWay = null;
        target.payway = null;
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
        target.btnToBuyAgain = null;
        target.btnCheckLogistic = null;
        target.btnConfirmReceive = null;
        target.lvGoods = null;
        target.cbInvoice = null;
        target.orderSendTime = null;
        target.llSend = null;
        target.orderDealTime = null;
        target.llDeal = null;
        target.btnToDelete = null;
        target.btnToRemind = null;
        target.btnToComment = null;
        target.btnToCancel = null;
        target.btnToService = null;
        target.btnToPay = null;

        // Each listener is removed before its view reference is dropped; otherwise the views would
        // keep listeners that still call into target.
        view2131755343.setOnClickListener(null);
        view2131755343 = null;
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755346.setOnClickListener(null);
        view2131755346 = null;

        // Cleared last, after every field write that needed it; this is the null that a later
        // unbind detects.
        this.target = null;
    }
}
