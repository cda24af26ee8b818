/*
 * Binds the address-edit form: name, phone, area text, detail input and a count label, plus four
 * controls whose debounced clicks go to onViewClicked, namely the back image, the moren_address
 * text, the add_area row and the confirm button. The binder keeps its own reference to each
 * clickable view so that unbind can remove the listeners after nulling the activity's ten fields.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four is the same object as one clickable activity field, and they exist only for
   * unbind.
   */
  private View imgLeftView;

  private View morenAddressView;

  private View addAreaView;

  private View addAddressOkView;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is bound before the back image here; this order has no effect, since each lookup
    // is independent.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.add_address_address_detail, "field 'etDetail'", EditText.class);
    // morenAddress is a clickable TextView, and castView checks that type, so changing the widget
    // in the layout means changing the field type too.
    view = Utils.findRequiredView(source, R.id.moren_address, "field 'morenAddress' and method 'onViewClicked'");
    target.morenAddress = Utils.castView(view, R.id.moren_address, "field 'morenAddress'", TextView.class);
    morenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field addAddressAddress holds the add_area LinearLayout, while the stored view is named
    // addAreaView after the id.
    view = Utils.findRequiredView(source, R.id.add_area, "field 'addAddressAddress' and method 'onViewClicked'");
    target.addAddressAddress = Utils.castView(view, R.id.add_area, "field 'addAddressAddress'", LinearLayout.class);
    addAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pressing confirm only forwards the click; the inputs are neither read nor validated in this
    // binder.
    view = Utils.findRequiredView(source, R.id.add_address_ok, "field 'addAddressOk' and method 'onViewClicked'");
    target.addAddressOk = Utils.castView(view, R.id.add_address_ok, "field 'addAddressOk'", Button.class);
    addAddressOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNum is looked up last, after every listener is set, so if its id is missing the
    // constructor throws with listeners already attached.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.imgLeft = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etDetail = null;
    target.morenAddress = null;
    target.addAddressAddress = null;
    target.addAddressOk = null;
    target.tvNum = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    morenAddressView.setOnClickListener(null);
    morenAddressView = null;
    addAreaView.setOnClickListener(null);
    addAreaView = null;
    addAddressOkView.setOnClickListener(null);
    addAddressOkView = null;

    this.target = null;
  }
}
