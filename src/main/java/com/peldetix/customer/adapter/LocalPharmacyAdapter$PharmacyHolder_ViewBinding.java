/*
 * Binds the five text views of a nearby-pharmacy row holder to views looked up by id in the row,
 * and releases them in unbind. Each lookup fails with an error naming the field if the id is
 * absent or the view is of another type. Unbind nulls every field and then the target, so a second
 * call throws IllegalStateException.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class LocalPharmacyAdapter$PharmacyHolder_ViewBinding<T extends LocalPharmacyAdapter.PharmacyHolder> implements Unbinder {
  /**
   * Unbind sets this to null; a null value means the bindings have already been cleared.
   */
  protected T target;

  @UiThread
  public LocalPharmacyAdapter$PharmacyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.skuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'skuName'", TextView.class);
    target.skuInventory = Utils.findRequiredViewAsType(source, R.id.sku_inventory, "field 'skuInventory'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.productName = null;
    target.skuName = null;
    target.skuInventory = null;
    target.tvGo = null;

    this.target = null;
  }
}
