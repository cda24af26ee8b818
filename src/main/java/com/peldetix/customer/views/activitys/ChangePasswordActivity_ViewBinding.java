/*
 * Fills ChangePasswordActivity's six view fields from the root view and gives three of them a
 * debouncing listener that passes the clicked view to the activity's single onViewClicked handler.
 * The clickable views are also kept in this binder's own fields, because unbind needs them to
 * detach the listeners after the activity's fields are nulled. Binding runs on the main thread
 * once the layout is inflated, and unbind can run only once.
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
 * Binds ChangePasswordActivity's views and routes the next, get-code and back clicks to onViewClicked.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the activity's fields so unbind can still reach these views to remove their
   * listeners.
   */
  private View textingPhoneOkView;

  private View textingPhoneGetYzmMessageView;

  private View imgLeftView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped view
    // for the listener and the stored reference while still checking the type for the field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops further taps until a reset it posts to the main thread has
    // run, so a fast double tap calls onViewClicked once; passing the clicked view lets the shared
    // handler tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.texting_phone_get_yzm_message, "field 'GetYzmMessage' and method 'onViewClicked'");
    target.GetYzmMessage = Utils.castView(view, R.id.texting_phone_get_yzm_message, "field 'GetYzmMessage'", Button.class);
    textingPhoneGetYzmMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.GetYZM = Utils.findRequiredViewAsType(source, R.id.texting_phone_get_yzm, "field 'GetYZM'", EditText.class);
    target.GetPhone = Utils.findRequiredViewAsType(source, R.id.texting_phone_get_phone, "field 'GetPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.texting_phone_ok, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.texting_phone_ok, "field 'nextStep'", Button.class);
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

    target.mTitle = null;
    target.mBack = null;
    target.GetYzmMessage = null;
    target.GetYZM = null;
    target.GetPhone = null;
    target.nextStep = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable.
    textingPhoneOkView.setOnClickListener(null);
    textingPhoneOkView = null;
    textingPhoneGetYzmMessageView.setOnClickListener(null);
    textingPhoneGetYzmMessageView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;

    this.target = null;
  }
}
