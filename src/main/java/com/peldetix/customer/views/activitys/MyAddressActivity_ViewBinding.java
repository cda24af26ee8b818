/*
 * Binds MyAddressActivity's views to its fields and routes clicks on both top-bar icons to
 * onViewClicked. unbind later removes both the field references and the listeners.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back icon's listener; view2131755316 plays the same part
   * for img_right.
   */
  private View view2131755314;

  private View view2131755316;

  @UiThread
  public MyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // img_left is both the mBack field and a click source, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    view2131755314 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not finish the screen or open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.myAddressList = Utils.findRequiredViewAsType(source, R.id.my_address_list, "field 'myAddressList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.myAddressList = null;

    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;

    this.target = null;
  }
}
