/*
 * Binds the confirm-receipt screen: the back image and the to-comment button forward debounced
 * clicks to onViewClicked, while the title and the goods RecyclerView are only located. unbind
 * clears the four fields, then detaches both listeners.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class ConfirmReceiveActivity_ViewBinding<T extends ConfirmReceiveActivity> implements Unbinder {
  protected T target;

  /**
   * These two mirror imgLeft and btnToComment so the listeners stay reachable for removal in
   * unbind.
   */
  private View viewImgLeft;

  private View viewBtnToComment;

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // The RecyclerView is only found; its adapter and layout manager are not set here.
    target.lvComfirmGoods = Utils.findRequiredViewAsType(source, R.id.lv_comfirm_goods, "field 'lvComfirmGoods'", RecyclerView.class);
    // Back and to-comment share onViewClicked, and only the passed view tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "field 'btnToComment' and method 'onViewClicked'");
    target.btnToComment = Utils.castView(view, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
    viewBtnToComment = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.lvComfirmGoods = null;
    target.btnToComment = null;

    // Both stored views are set whenever a binder exists, since a constructor that throws returns
    // no binder to unbind.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewBtnToComment.setOnClickListener(null);
    viewBtnToComment = null;

    this.target = null;
  }
}
