/*
 * Butter Knife view binding for ActiveActivity: the constructor finds each view by id in source,
 * checks its type and assigns it to the target's fields, and unbind sets them back to null. A
 * missing id or a view of the wrong type throws at construction, with the field named in the
 * message. No click listeners are attached, so unbind has only fields to clear.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds the ActiveActivity views (layout activity_notice_info); all are required.
 */
public class ActiveActivity_ViewBinding<T extends ActiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linkWeb = Utils.findRequiredViewAsType(source, R.id.web_link, "field 'linkWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.ivNotice = null;
    target.tvTitle = null;
    target.tvDetails = null;
    target.tvTime = null;
    target.linkWeb = null;

    // Dropping the reference frees the activity and marks this binding as cleared.
    this.target = null;
  }
}
