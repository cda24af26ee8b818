/*
 * Connects an order-card view holder to the views in its row: the constructor looks up twelve
 * child views by resource id and stores each in the matching holder field, and unbind() clears
 * those same fields. The constructor must run on the UI thread before any of the holder's view
 * fields are read. unbind() can succeed only once per binding, because it also drops the held
 * target.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.MyLinearLayout;

public class OrderAdapter$MyViewHolderHeader_ViewBinding<T extends OrderAdapter.MyViewHolderHeader>
        implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind() has run, which is how a second unbind()
   * is detected.
   */
  protected T target;

  @UiThread
  public OrderAdapter$MyViewHolderHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class. A layout change that drops or retypes one of these views therefore
    // fails here rather than as a later null.
    target.tvAllOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_state, "field 'tvAllOrderItemState'", TextView.class);
    target.tvAllOrderItemid = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_orderid, "field 'tvAllOrderItemid'", TextView.class);
    target.rc_content = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'rc_content'", RecyclerView.class);
    target.orderItemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.order_item_goods_number, "field 'orderItemGoodsNumber'", TextView.class);
    target.orderItemTotal = Utils.findRequiredViewAsType(source, R.id.order_item_total, "field 'orderItemTotal'", TextView.class);
    target.orderFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'orderFreight'", TextView.class);
    target.btnConfirmReceive = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receive, "field 'btnConfirmReceive'", Button.class);
    target.btnToComment = Utils.findRequiredViewAsType(source, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
    target.btnToCancel = Utils.findRequiredViewAsType(source, R.id.btn_to_cancel, "field 'btnToCancel'", Button.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ll_rcy = Utils.findRequiredViewAsType(source, R.id.ll_rcy, "field 'll_rcy'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllOrderItemState = null;
    target.tvAllOrderItemid = null;
    target.rc_content = null;
    target.orderItemGoodsNumber = null;
    target.orderItemTotal = null;
    target.orderFreight = null;
    target.btnConfirmReceive = null;
    target.btnToComment = null;
    target.btnToCancel = null;
    target.btnToPay = null;
    target.llButton = null;
    target.ll_rcy = null;

    // Clearing target makes any later unbind() throw above instead of touching a released holder.
    this.target = null;
  }
}
