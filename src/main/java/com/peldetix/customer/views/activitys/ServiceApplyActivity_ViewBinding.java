/*
 * Connects a ServiceApplyActivity to the views in its layout and later disconnects them. The
 * constructor looks up each required view under source by resource ID, casts it to the declared
 * widget type and stores it in the matching activity field. Six of these views also get a
 * debounced click listener that forwards to the activity's onViewClicked. The private View fields
 * keep those six views so unbind can detach their listeners. The constructor runs once, and unbind
 * may be called once after it.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * The type parameter lets a subclass of ServiceApplyActivity be bound with its own type kept in
 * target.
 */
public class ServiceApplyActivity_ViewBinding<T extends ServiceApplyActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind, which uses the null to detect a second
   * call.
   */
  protected T target;

  /**
   * Same object as target.imgLeft, kept here so unbind can clear its listener after the activity
   * field has been nulled.
   */
  private View viewImgLeft;

  private View viewBtnBack;

  private View viewBtnOperate;

  private View viewSubmit;

  private View viewTvReduce;

  private View viewTvAdd;

  @UiThread
  public ServiceApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first because it is both stored in a field and given a listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // DebouncingOnClickListener disables clicks until a posted re-enable runs, so a quick double
    // tap reaches onViewClicked once. The anonymous listener captures target, so the view holds
    // the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one onViewClicked handler serves all six clickable
        // views and can tell them apart by it.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and this class keeps no
    // reference to them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_desc, "field 'itemGoodsDesc'", TextView.class);
    target.itemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'itemGoodsNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnRedCancel = Utils.findRequiredViewAsType(source, R.id.btn_red_cancel, "field 'btnRedCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.goodsCommentImgA = Utils.findRequiredViewAsType(source, R.id.goods_comment_img_a, "field 'goodsCommentImgA'", ImageView.class);
    target.goodsCommentImgB = Utils.findRequiredViewAsType(source, R.id.goods_comment_img_b, "field 'goodsCommentImgB'", ImageView.class);
    target.goodsCommentImgC = Utils.findRequiredViewAsType(source, R.id.goods_comment_img_c, "field 'goodsCommentImgC'", ImageView.class);
    target.goodsCommentImgD = Utils.findRequiredViewAsType(source, R.id.goods_comment_img_d, "field 'goodsCommentImgD'", ImageView.class);
    target.goodsCommentImgE = Utils.findRequiredViewAsType(source, R.id.goods_comment_img_e, "field 'goodsCommentImgE'", ImageView.class);
    target.orderGoodsProContent = Utils.findRequiredViewAsType(source, R.id.order_goods_pro_content, "field 'orderGoodsProContent'", EditText.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    target.goodsFree = Utils.findRequiredViewAsType(source, R.id.goods_free, "field 'goodsFree'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", Button.class);
    viewBtnOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    // tvReduce and tvAdd are cast to Button, so the layout must put a Button or a subclass under
    // these IDs or castView throws.
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", Button.class);
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", Button.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: nulls all 23 activity fields it set, removes the six listeners, then
   * drops target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // With target already null a repeat call fails. For example, constructing, then calling unbind
    // twice, throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.itemGoodsImg = null;
    target.itemGoodsName = null;
    target.itemGoodsDesc = null;
    target.itemGoodsNumber = null;
    target.tvPrice = null;
    target.btnRedCancel = null;
    target.btnBack = null;
    target.btnChange = null;
    target.goodsCommentImgA = null;
    target.goodsCommentImgB = null;
    target.goodsCommentImgC = null;
    target.goodsCommentImgD = null;
    target.goodsCommentImgE = null;
    target.orderGoodsProContent = null;
    target.llFree = null;
    target.goodsFree = null;
    target.btnOperate = null;
    target.tvChangeNum = null;
    target.submit = null;
    target.tvReduce = null;
    target.tvAdd = null;

    // Removing each listener drops the view's captured reference to the activity, and stops a
    // later tap from calling onViewClicked on an activity whose view fields are now null.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOperate.setOnClickListener(null);
    viewBtnOperate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;

    // Setting target to null here is what makes the check at the top of unbind fail on any later
    // call.
    this.target = null;
  }
}
