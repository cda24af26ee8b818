/*
 * Resolves the change-name screen's title, back image, right-hand text and name input from the
 * root view into the activity's fields, and sets them back to null on unbind. Each instance works
 * once: after unbind, target is null and a second unbind throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds ChangeNameActivity's views; the activity sets its own click listeners.
 */
public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, and the quoted
    // string names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mBack = null;
    target.mRight = null;
    target.etName = null;

    this.target = null;
  }
}
