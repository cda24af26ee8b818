/*
 * Attaches a SettingPasswordActivity to its back icon, title, two password inputs and confirm
 * button, and wires the back icon and the button to onViewClicked. unbind nulls the five fields,
 * removes both listeners and drops the activity reference; it throws if run twice.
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
 * Binds SettingPasswordActivity's views and routes the back and confirm clicks to onViewClicked.
 */
public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
  /**
   * The bound activity; non-null until unbind clears it.
   */
  protected T target;

  private View imgLeftView;

  private View settingPasswordOkView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to either EditText, so typing in them does not reach onViewClicked
    // through this binding.
    target.NewPassword = Utils.findRequiredViewAsType(source, R.id.setting_password_new_password, "field 'NewPassword'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.AragnPassword = Utils.findRequiredViewAsType(source, R.id.setting_password_new_aragn, "field 'AragnPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_password_ok, "field 'SettingPasswordOk' and method 'onViewClicked'");
    target.SettingPasswordOk = Utils.castView(view, R.id.setting_password_ok, "field 'SettingPasswordOk'", Button.class);
    settingPasswordOkView = view;
    // Debounced like the back icon. It captures target until unbind detaches it.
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
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.NewPassword = null;
    target.mTitle = null;
    target.AragnPassword = null;
    target.SettingPasswordOk = null;

    // Detaching both listeners drops the views' references to the activity and stops late taps
    // reaching nulled fields.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    settingPasswordOkView.setOnClickListener(null);
    settingPasswordOkView = null;

    this.target = null;
  }
}
