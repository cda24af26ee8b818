/*
 * Connects ScanDoctorActivity to its layout. Six views go into activity fields, and two of them,
 * img_left and btn_add, also get debounced listeners that call onViewClicked. unbind clears the
 * fields, detaches both listeners and drops the activity, and a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class ScanDoctorActivity_ViewBinding<T extends ScanDoctorActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind.
   */
  protected T target;

  /**
   * Holds the two clicked views only so unbind can remove their listeners.
   */
  private View viewImgLeft;
  private View viewBtnAdd;

  @UiThread
  public ScanDoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once, cast into imgLeft, and kept as a plain View so its listener can be removed
    // later.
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
    // ivHead, tvName and tvDept are bound as fields with no listener. If their ids or types change
    // in the layout, binding throws naming the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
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
    // Calling unbind twice fails here, since the first call cleared target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDept = null;
    target.btnAdd = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
