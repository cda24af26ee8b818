/*
 * Fills AreaProvinceAddressActivity's back-button, title and province-list fields with views found
 * by id in the source view, and nulls them in unbind. Each lookup is required, so a missing id or
 * a mismatched view type throws during construction. unbind can run only once.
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

public class AreaProvinceAddressActivity_ViewBinding<T extends AreaProvinceAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AreaProvinceAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.area_address_province, "field 'lvProvince'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.lvProvince = null;

    this.target = null;
  }
}
