/*
 * Connects OrderPjActivity's annotated view fields and click handler to the views of a layout, for
 * Butter Knife. The constructor looks up each view by id, casts it to the field's type and stores
 * it in the target; the two clickable views also get debounced listeners that forward to
 * onViewClicked. unbind reverses all of this and can be called only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class OrderPjActivity_ViewBinding<T extends OrderPjActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View viewBack;

  private View viewOrderCommentFinish;

  @UiThread
  public OrderPjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: when the id is absent from source, Butter Knife throws an exception whose
    // message names the field and method in this description string.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.img_left, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'itemGoodsNumber'", TextView.class);
    target.itemGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_desc, "field 'itemGoodsDesc'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.orderGoodsCommentContent = Utils.findRequiredViewAsType(source, R.id.order_goods_comment_content, "field 'orderGoodsCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_comment_finish, "field 'orderCommentFinish' and method 'onViewClicked'");
    target.orderCommentFinish = Utils.castView(view, R.id.order_comment_finish, "field 'orderCommentFinish'", Button.class);
    viewOrderCommentFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTitle = null;
    target.itemGoodsImg = null;
    target.itemGoodsName = null;
    target.itemGoodsNumber = null;
    target.itemGoodsDesc = null;
    target.rb = null;
    target.orderGoodsCommentContent = null;
    target.orderCommentFinish = null;
    target.lvComment = null;

    // Listeners are removed so these views no longer hold references to the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderCommentFinish.setOnClickListener(null);
    viewOrderCommentFinish = null;

    this.target = null;
  }
}
