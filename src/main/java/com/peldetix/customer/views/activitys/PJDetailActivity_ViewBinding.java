/*
 * Connects PJDetailActivity's view fields to the layout views with matching ids and clears them
 * again. The constructor looks up each id in source and assigns it cast to the field's type, with
 * the quoted field description naming the field in the error raised when a view is missing or has
 * the wrong type. unbind nulls every field and then the held target, so a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Generic over T so that a subclass of PJDetailActivity can be bound by the same code.
 */
public class PJDetailActivity_ViewBinding<T extends PJDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public PJDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rbStar'", RatingBar.class);
    target.tvFirstComment = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvFirstComment'", TextView.class);
    target.tvAddComment = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'tvAddComment'", TextView.class);
    target.tvReplyComment = Utils.findRequiredViewAsType(source, R.id.reply_comment, "field 'tvReplyComment'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvAddImg = Utils.findRequiredViewAsType(source, R.id.rv_add_img, "field 'rvAddImg'", RecyclerView.class);
    target.firstDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'firstDate'", TextView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.add_date, "field 'addDate'", TextView.class);
    target.replyDate = Utils.findRequiredViewAsType(source, R.id.reply_date, "field 'replyDate'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.rbStar = null;
    target.tvFirstComment = null;
    target.tvAddComment = null;
    target.tvReplyComment = null;
    target.rvImg = null;
    target.rvAddImg = null;
    target.firstDate = null;
    target.addDate = null;
    target.replyDate = null;
    target.rlReply = null;
    target.tvAdd = null;

    // Dropping the activity reference lets the binding outlive the activity without keeping it
    // reachable.
    this.target = null;
  }
}
