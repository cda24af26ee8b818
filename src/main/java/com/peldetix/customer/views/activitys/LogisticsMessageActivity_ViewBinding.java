/*
 * Looks up the logistics screen's views in the inflated layout, stores them in the activity's
 * fields, and sends clicks on the back image and the number text to the activity's
 * onViewClicked(View). The constructor runs once, on the UI thread, after the layout exists.
 * unbind undoes the binding and may run only once, because the first call sets target to null and
 * a second call then throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class LogisticsMessageActivity_ViewBinding<T extends LogisticsMessageActivity> implements Unbinder {
  /**
   * Held until unbind so the bound fields can be cleared; its null value afterwards marks the
   * binding as released.
   */
  protected T target;

  /**
   * The two clickable views are kept here, apart from the target's fields, so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View viewImgLeft;

  private View viewTvNum;

  @UiThread
  public LogisticsMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when img_left is absent,
    // so a layout without it cannot be bound.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. Both clickable views share one handler, which tells them apart only by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvGs = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'tvGs'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.logisticsMessageList = Utils.findRequiredViewAsType(source, R.id.logistics_message_list, "field 'logisticsMessageList'", ListView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhone'", TextView.class);
    target.imPath = Utils.findRequiredViewAsType(source, R.id.im_path, "field 'imPath'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.tvState = null;
    target.tvGs = null;
    target.tvCode = null;
    target.logisticsMessageList = null;
    target.tvWuliu = null;
    target.tvNum = null;
    target.tvPhone = null;
    target.imPath = null;

    // Listeners are removed after the fields are nulled; each one references target through its
    // anonymous class.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;

    this.target = null;
  }
}
