/*
 * Binds the order list screen. The back image and five RelativeLayout headers each get a debounced
 * click listener that calls onViewClicked(View), while five cursor views and a ViewPager are only
 * stored. The activity tells the six clickable views apart by the View it receives. unbind clears
 * the thirteen fields, then detaches the six listeners, and a second call throws because target is
 * already null.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * One holder per clickable view, so unbind can remove listeners after the target's own fields
   * are nulled.
   */
  private View viewImgLeft;

  private View viewLlAll;

  private View viewLlDf;

  private View viewLlGb;

  private View viewLlSq;

  private View viewLlWc;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if img_left is missing; every required
    // lookup below behaves the same way.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // The header is cast to RelativeLayout, so changing its type in the layout also means changing
    // the activity field; castView throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_df, "field 'llDf' and method 'onViewClicked'");
    target.llDf = Utils.castView(view, R.id.ll_df, "field 'llDf'", RelativeLayout.class);
    viewLlDf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gb, "field 'llGb' and method 'onViewClicked'");
    target.llGb = Utils.castView(view, R.id.ll_gb, "field 'llGb'", RelativeLayout.class);
    viewLlGb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
    target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", RelativeLayout.class);
    viewLlSq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wc, "field 'llWc' and method 'onViewClicked'");
    target.llWc = Utils.castView(view, R.id.ll_wc, "field 'llWc'", RelativeLayout.class);
    viewLlWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cursor indicators are typed as plain View, so any widget under these ids passes the
    // cast.
    target.cursor0 = Utils.findRequiredViewAsType(source, R.id.cursor0, "field 'cursor0'", View.class);
    target.cursor1 = Utils.findRequiredViewAsType(source, R.id.cursor1, "field 'cursor1'", View.class);
    target.cursor2 = Utils.findRequiredViewAsType(source, R.id.cursor2, "field 'cursor2'", View.class);
    target.cursor3 = Utils.findRequiredViewAsType(source, R.id.cursor3, "field 'cursor3'", View.class);
    target.cursor4 = Utils.findRequiredViewAsType(source, R.id.cursor4, "field 'cursor4'", View.class);
    // Must be the support-library ViewPager; a pager of another class under this id fails the
    // cast.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.llAll = null;
    target.llDf = null;
    target.llGb = null;
    target.llSq = null;
    target.llWc = null;
    target.cursor0 = null;
    target.cursor1 = null;
    target.cursor2 = null;
    target.cursor3 = null;
    target.cursor4 = null;
    target.mPager = null;

    // Each listener captured target, so leaving them attached would keep the activity reachable
    // from its views.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlDf.setOnClickListener(null);
    viewLlDf = null;
    viewLlGb.setOnClickListener(null);
    viewLlGb = null;
    viewLlSq.setOnClickListener(null);
    viewLlSq = null;
    viewLlWc.setOnClickListener(null);
    viewLlWc = null;

    // Nulled last so that a repeat unbind hits the guard above.
    this.target = null;
  }
}
