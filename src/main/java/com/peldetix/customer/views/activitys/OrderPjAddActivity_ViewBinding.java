/*
 * Connects OrderPjAddActivity to its layout. The constructor looks up twelve views in the source
 * hierarchy, casts each to its widget type and stores it in a field of the activity. It then
 * attaches click listeners to two more views, and both listeners call the activity's
 * onViewClicked. unbind reverses this: it clears the twelve fields, removes the two listeners and
 * drops the activity, and it may run only once.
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

public class OrderPjAddActivity_ViewBinding<T extends OrderPjAddActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can take off the listener set on this view. The field name repeats the
   * number the view was found by.
   */
  private View view2131755314;

  private View view2131755457;

  @UiThread
  public OrderPjAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing from the source or
    // the view has another type. A layout change therefore fails when the binding is built rather
    // than later as a null field.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_desc, "field 'itemGoodsDesc'", TextView.class);
    target.itemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'itemGoodsNumber'", TextView.class);
    target.orderCommentFinish = Utils.findRequiredViewAsType(source, R.id.order_comment_finish, "field 'orderCommentFinish'", Button.class);
    target.orderGoodsCommentContent = Utils.findRequiredViewAsType(source, R.id.order_goods_comment_content, "field 'orderGoodsCommentContent'", EditText.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", RecyclerView.class);
    target.lvAddComment = Utils.findRequiredViewAsType(source, R.id.lv_add_comment, "field 'lvAddComment'", RecyclerView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    // These two views are found by literal numbers rather than R.id constants and are not stored
    // on the activity. onViewClicked gets the clicked view, so it has to tell the two apart by id.
    view = Utils.findRequiredView(source, 2131755314, "method 'onViewClicked'");
    view2131755314 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier bound click is still
    // being handled, which keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755457, "method 'onViewClicked'");
    view2131755457 = view;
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
    // A second call fails here, because the first call sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.itemGoodsImg = null;
    target.itemGoodsName = null;
    target.itemGoodsDesc = null;
    target.itemGoodsNumber = null;
    target.orderCommentFinish = null;
    target.orderGoodsCommentContent = null;
    target.lvComment = null;
    target.lvAddComment = null;
    target.rb = null;
    target.firstComment = null;

    // Removing each listener stops the view from holding the anonymous class, which captures the
    // activity. Setting the field to null alone would keep the activity reachable from the view.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;

    this.target = null;
  }
}
