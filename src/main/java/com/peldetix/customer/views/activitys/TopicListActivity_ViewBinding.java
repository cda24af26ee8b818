/*
 * Looks up a TopicListActivity's four views, a back icon, a title, a topic list and a banner, and
 * assigns them to its fields; unbind nulls them again. No click listeners are set, so there are no
 * listener fields to clear.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.youth.banner.Banner;

/**
 * Binds the TopicListActivity views; all are required.
 */
public class TopicListActivity_ViewBinding<T extends TopicListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // img_left is stored as mBack without a listener, so back taps are not routed through this
    // binding.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'mRecyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mBanner = null;

    this.target = null;
  }
}
