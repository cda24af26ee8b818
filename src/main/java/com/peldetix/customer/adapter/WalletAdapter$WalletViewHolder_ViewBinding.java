/*
 * Connects a WalletViewHolder to the four views in its row. The constructor looks up each view in
 * source by id, checks its type and stores it in the holder's field. unbind clears those fields
 * again, and a binding can be cleared only once: a second unbind throws IllegalStateException.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class WalletAdapter$WalletViewHolder_ViewBinding<T extends WalletAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type.
    target.itemMyIntegralWay = Utils.findRequiredViewAsType(source, R.id.item_my_integral_way, "field 'itemMyIntegralWay'", TextView.class);
    target.itemMyIntegralTime = Utils.findRequiredViewAsType(source, R.id.item_my_integral_time, "field 'itemMyIntegralTime'", TextView.class);
    target.moneybag = Utils.findRequiredViewAsType(source, R.id.moneybag, "field 'moneybag'", ImageView.class);
    target.itemMyIntegralNumber = Utils.findRequiredViewAsType(source, R.id.item_my_integral_number, "field 'itemMyIntegralNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMyIntegralWay = null;
    target.itemMyIntegralTime = null;
    target.moneybag = null;
    target.itemMyIntegralNumber = null;

    // Dropping target is what marks this binding as cleared.
    this.target = null;
  }
}
