/*
 * Butter Knife binding for BindPhoneActivity: it finds the title, phone and code inputs, the
 * get-code button and the next button by id, and wires the get-code button, next button and back
 * icon to onViewClicked. Each of the three clickable views is kept in a field so that unbind can
 * remove its listener. A missing id or wrong view type throws while binding. unbind clears
 * everything and throws if run twice.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds BindPhoneActivity's views and routes the get-code, next and back clicks to onViewClicked.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View registerGetYzmView;

  private View tvNextView;

  private View imgLeftView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mRegisterPhone'", EditText.class);
    target.mVCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVCode'", EditText.class);
    // The message names both the field and the method, so a missing id reports everything that
    // needed it.
    view = Utils.findRequiredView(source, R.id.register_get_yzm, "field 'GetYzm' and method 'onViewClicked'");
    target.GetYzm = Utils.castView(view, R.id.register_get_yzm, "field 'GetYzm'", Button.class);
    registerGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks pass the clicked view to the same onViewClicked, which must tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.tv_next, "field 'mRegisterBtn'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only a click source; no field holds it.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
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
    target.mRegisterPhone = null;
    target.mVCode = null;
    target.GetYzm = null;
    target.mRegisterBtn = null;

    // Listeners come off before the views are dropped, so a click after unbind does not reach the
    // cleared target.
    registerGetYzmView.setOnClickListener(null);
    registerGetYzmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;

    this.target = null;
  }
}
