/*
 * Attaches debounced listeners to seven views of the login screen, all forwarding to
 * onViewClicked, and stores the get-code button and the phone and code inputs in the activity. Six
 * of the seven clickable views have no activity field and are reachable only through this binder's
 * references, which unbind uses to detach them.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds LoginActivity's phone, code and get-code views and routes its seven clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These seven fields are the only handle on the clickable views, since six of them have no
   * matching activity field.
   */
  private View loginBtnView;

  private View ivBackView;

  private View lodingQqView;

  private View loginRegisterView;

  private View lodingXinlangView;

  private View lodingWeixinView;

  private View loginGetYzmView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The get-code button is both a field and a click source, so it goes through findRequiredView
    // and then castView.
    view = Utils.findRequiredView(source, R.id.login_get_yzm, "field 'GetYzm' and method 'onViewClicked'");
    target.GetYzm = Utils.castView(view, R.id.login_get_yzm, "field 'GetYzm'", Button.class);
    loginGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'et_phone'", EditText.class);
    // This view is bound only for its method: the description names no field, and nothing in the
    // activity holds it.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back also goes through onViewClicked instead of finishing here, so what it does is left to
    // the activity's handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third-party login buttons are still required views, so a layout missing any of them
    // makes binding throw.
    view = Utils.findRequiredView(source, R.id.loding_qq, "method 'onViewClicked'");
    lodingQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loding_xinlang, "method 'onViewClicked'");
    lodingXinlangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loding_weixin, "method 'onViewClicked'");
    lodingWeixinView = view;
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

    // Only three activity fields exist to clear; the other clickable views are handled through the
    // stored references below.
    target.GetYzm = null;
    target.et_code = null;
    target.et_phone = null;

    // Detaching in a different order from binding has no effect, since each view's listener is
    // independent.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lodingQqView.setOnClickListener(null);
    lodingQqView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    lodingXinlangView.setOnClickListener(null);
    lodingXinlangView = null;
    lodingWeixinView.setOnClickListener(null);
    lodingWeixinView = null;
    loginGetYzmView.setOnClickListener(null);
    loginGetYzmView = null;

    this.target = null;
  }
}
