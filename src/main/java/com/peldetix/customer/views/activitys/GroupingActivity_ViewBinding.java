/*
 * Binds GroupingActivity's back image, title, right-hand text and list view, and sends debounced
 * clicks on the back image and the right-hand text to onViewClicked. unbind nulls the four fields
 * and then removes both listeners, and throws if called a second time.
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

public class GroupingActivity_ViewBinding<T extends GroupingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can reach the two clickable views after the activity's references are cleared.
   */
  private View viewImgLeft;
  private View viewTvRight;

  @UiThread
  public GroupingActivity_ViewBinding(final T target, View source) {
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
    // The right-hand text is a TextView used as a button; it shares onViewClicked with back, so
    // the passed view decides the action.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.tvRight, "field 'mRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the ListView is found here; its adapter and item clicks are not set by this binder.
    target.pullGroup = Utils.findRequiredViewAsType(source, R.id.pull_group, "field 'pullGroup'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.pullGroup = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
