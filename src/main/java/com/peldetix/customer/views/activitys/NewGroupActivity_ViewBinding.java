/*
 * Attaches debounced click listeners to five views of the new-group screen: the back image, the
 * right text and three images. All of them call the activity's onViewClicked(View), and no view is
 * stored in the activity. unbind detaches the listeners and clears their holders, and it throws if
 * the binding was already released.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class NewGroupActivity_ViewBinding<T extends NewGroupActivity> implements Unbinder {
  protected T target;

  /**
   * These are listener holders only; this binding gives the activity no view fields.
   */
  private View viewImgLeft;
  private View viewTvRight;
  private View viewImXx;
  private View viewImDelete;
  private View viewImAddCintact;

  @UiThread
  public NewGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field is assigned; a missing id still
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    viewImgLeft = view;
    // The listener captures target, so each view references the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_xx, "method 'onViewClicked'");
    viewImXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete, "method 'onViewClicked'");
    viewImDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_cintact, "method 'onViewClicked'");
    viewImAddCintact = view;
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
    // With no target fields to clear, unbind tests the field directly and only releases listeners.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewImXx.setOnClickListener(null);
    viewImXx = null;
    viewImDelete.setOnClickListener(null);
    viewImDelete = null;
    viewImAddCintact.setOnClickListener(null);
    viewImAddCintact = null;

    // Nulled last so that a repeat call hits the guard.
    this.target = null;
  }
}
