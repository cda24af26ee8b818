/*
 * Wires the seven view fields of a coupon row holder to the views found by id in the inflated row,
 * and clears them again in unbind. The constructor runs on the UI thread with the row view as
 * source. Unbind may be called only once; after it the binding keeps no reference to the holder.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.TextViewWithoutPaddings;

public class CouponAdapter$CouponViewHolder_ViewBinding<T extends CouponAdapter.CouponViewHolder> implements Unbinder {
  /**
   * This is the holder whose fields get filled. Unbind sets it to null, which marks the binding as
   * spent.
   */
  protected T target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row or
    // the view is not of the given class.
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextViewWithoutPaddings.class);
    target.couponMoneyDesc = Utils.findRequiredViewAsType(source, R.id.coupon_money_desc, "field 'couponMoneyDesc'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.datePeriod = Utils.findRequiredViewAsType(source, R.id.date_period, "field 'datePeriod'", TextView.class);
    target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btn_to_use, "field 'btnToUse'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here with an exception rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponMoney = null;
    target.couponMoneyDesc = null;
    target.couponName = null;
    target.datePeriod = null;
    target.btnToUse = null;
    target.ivIcon = null;
    target.root = null;

    this.target = null;
  }
}
