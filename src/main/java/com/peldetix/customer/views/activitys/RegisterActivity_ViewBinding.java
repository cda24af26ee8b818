/*
 * The constructor fills eight activity fields: GetYzm, the phone and code inputs, the register and
 * login texts, the agreement checkbox, the back icon and protocal. It also gives eight views
 * debounced click listeners. Five of those views are also fields, while loding_qq, loding_weixin
 * and loding_xinlang are kept only here. Every listener calls the same onViewClicked, so that
 * method has to branch on the id of the view it receives. unbind reverses these steps and throws
 * if called a second time.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds RegisterActivity's views and routes its eight clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run.
   */
  protected T target;

  /**
   * Each of these eight fields holds a clicked view only so unbind can take its listener off. The
   * listeners capture target.
   */
  private View registerGetYzmView;

  private View ivBackView;

  private View lodingQqView;

  private View lodingWeixinView;

  private View lodingXinlangView;

  private View protocalView;

  private View tvRegisterView;

  private View tvLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used twice: the view is cast into GetYzm and also given a listener. The
    // description string therefore names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.register_get_yzm, "field 'GetYzm' and method 'onViewClicked'");
    target.GetYzm = Utils.castView(view, R.id.register_get_yzm, "field 'GetYzm'", Button.class);
    registerGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs get fields but no listener.
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mRegisterPhone'", EditText.class);
    target.mVCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVCode'", EditText.class);
    // mRegisterBtn is typed as TextView, so the view at tv_register must be a TextView or a
    // subclass such as Button for the cast to pass.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.tv_register, "field 'mRegisterBtn'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is bound as a field only, with no listener.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_regist_agree, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocal, "field 'protocal' and method 'onViewClicked'");
    target.protocal = Utils.castView(view, R.id.protocal, "field 'protocal'", TextView.class);
    protocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the three loding_ views only the listener is set and the view is kept for unbind. The
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.loding_qq, "method 'onViewClicked'");
    lodingQqView = view;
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
    view = Utils.findRequiredView(source, R.id.loding_xinlang, "method 'onViewClicked'");
    lodingXinlangView = view;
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
    // A repeated unbind fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.GetYzm = null;
    target.mRegisterPhone = null;
    target.mVCode = null;
    target.mRegisterBtn = null;
    target.cb = null;
    target.ivBack = null;
    target.tvLogin = null;
    target.protocal = null;

    // Every view given a listener in the constructor is released here. A new clickable view needs
    // both a field above and lines here, or its listener keeps the activity reachable after
    // unbind.
    registerGetYzmView.setOnClickListener(null);
    registerGetYzmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lodingQqView.setOnClickListener(null);
    lodingQqView = null;
    lodingWeixinView.setOnClickListener(null);
    lodingWeixinView = null;
    lodingXinlangView.setOnClickListener(null);
    lodingXinlangView = null;
    protocalView.setOnClickListener(null);
    protocalView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    this.target = null;
  }
}
