/*
 * Connects PinJiaDisplayActivity to its layout. The constructor finds eight views and stores them
 * in the activity's fields. Three of them, the back icon and the two RelativeLayouts ll_dp and
 * ll_yp, also get debounced click listeners that forward to onViewClicked. Those three views are
 * also kept in this object, so unbind can detach their listeners after clearing all eight fields
 * and the activity reference.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class PinJiaDisplayActivity_ViewBinding<T extends PinJiaDisplayActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null at the end of unbind, so a repeated unbind can be
   * detected.
   */
  protected T target;

  private View viewImgLeft;

  private View viewLlDp;

  private View viewLlYp;

  @UiThread
  public PinJiaDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and cast with castView for the
    // field. The same reference is kept for unbinding, and the description names both uses so a
    // missing id reports both.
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
    view = Utils.findRequiredView(source, R.id.ll_dp, "field 'llDP' and method 'onViewClicked'");
    target.llDP = Utils.castView(view, R.id.ll_dp, "field 'llDP'", RelativeLayout.class);
    viewLlDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dpNum = Utils.findRequiredViewAsType(source, R.id.dp_num, "field 'dpNum'", TextView.class);
    // cursor0 and cursor1 are bound as plain View, so any widget type at those ids passes the
    // cast.
    target.cursor0 = Utils.findRequiredViewAsType(source, R.id.cursor0, "field 'cursor0'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_yp, "field 'llYP' and method 'onViewClicked'");
    target.llYP = Utils.castView(view, R.id.ll_yp, "field 'llYP'", RelativeLayout.class);
    viewLlYp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ypNum = Utils.findRequiredViewAsType(source, R.id.yp_num, "field 'ypNum'", TextView.class);
    target.cursor1 = Utils.findRequiredViewAsType(source, R.id.cursor1, "field 'cursor1'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call nulls target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.llDP = null;
    target.dpNum = null;
    target.cursor0 = null;
    target.llYP = null;
    target.ypNum = null;
    target.cursor1 = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlDp.setOnClickListener(null);
    viewLlDp = null;
    viewLlYp.setOnClickListener(null);
    viewLlYp = null;

    this.target = null;
  }
}
