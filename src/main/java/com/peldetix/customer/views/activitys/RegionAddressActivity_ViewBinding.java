/*
 * Connects RegionAddressActivity's three annotated view fields to views in the source view. No
 * click listeners are bound here, because the back button gets its listener in initViews. unbind
 * nulls the fields and throws if called again.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * RegionAddressActivity_ViewBinding
 * com.peldetix.customer.views.activitys
 */

public class RegionAddressActivity_ViewBinding<T extends RegionAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegionAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // Its description string names the field in that message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.area_address_province, "field 'lvRegion'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.lvRegion = null;

    this.target = null;
  }
}
