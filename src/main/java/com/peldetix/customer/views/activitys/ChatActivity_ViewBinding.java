/*
 * Looks up ChatActivity's back image, title and right-hand image in the root view and clears them
 * again on unbind; no listeners are attached here.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * The generic bound lets one binder serve ChatActivity and any subclass, since it only touches
 * fields they inherit.
 */
public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than failing on a field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.imgRight = null;

    this.target = null;
  }
}
