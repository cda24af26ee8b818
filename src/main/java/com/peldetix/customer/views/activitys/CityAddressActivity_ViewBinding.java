/*
 * Butter Knife binder for CityAddressActivity. The constructor looks up three views by id in the
 * given source view and assigns them to the activity's fields. unbind sets those fields back to
 * null. Unbinding a second time throws.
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

public class CityAddressActivity_ViewBinding<T extends CityAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name is used in that error message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.area_address_province, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.lvCity = null;

    // Dropping the target marks the binding as cleared, and that is what the check at the start of
    // unbind tests.
    this.target = null;
  }
}
