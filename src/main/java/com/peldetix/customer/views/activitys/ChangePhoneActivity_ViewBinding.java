/*
 * Wires ChangePhoneActivity: seven view fields are filled from the root view, and the back image,
 * get-code button and confirm button each get a debouncing listener that hands the clicked view to
 * onViewClicked. The password, code and phone inputs are bound without listeners. unbind reverses
 * both steps and can run only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds ChangePhoneActivity's views and routes the back, get-code and confirm clicks to onViewClicked.
 */
public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These are the same view objects as imgLeft, yzm and change, kept here so unbind can detach the
   * listeners after the activity's fields are cleared.
   */
  private View imgLeftView;

  private View textingPhoneGetYzmMessageView;

  private View textingPhoneOkView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    // castView checks the type only for the field; the listener goes on the untyped view, which is
    // the same object.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // The field et_psw is bound from the id tv_psw, so ids and field names do not follow one
    // pattern; check the id when changing the layout.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'et_psw'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.texting_phone_get_yzm, "field 'et_yzm'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.texting_phone_get_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.texting_phone_get_yzm_message, "field 'yzm' and method 'onViewClicked'");
    target.yzm = Utils.castView(view, R.id.texting_phone_get_yzm_message, "field 'yzm'", Button.class);
    textingPhoneGetYzmMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.texting_phone_ok, "field 'change' and method 'onViewClicked'");
    target.change = Utils.castView(view, R.id.texting_phone_ok, "field 'change'", Button.class);
    textingPhoneOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.et_psw = null;
    target.et_yzm = null;
    target.et_phone = null;
    target.yzm = null;
    target.change = null;

    // Each listener holds the final target captured in the constructor, so clearing them drops the
    // references to the activity that the views still hold.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    textingPhoneGetYzmMessageView.setOnClickListener(null);
    textingPhoneGetYzmMessageView = null;
    textingPhoneOkView.setOnClickListener(null);
    textingPhoneOkView = null;

    this.target = null;
  }
}
