/*
 * Connects SearchByIdActivity to its layout. Five views go into activity fields, and three of
 * them, img_left, btn_change and btn_search, also get debounced listeners that all call
 * onViewClicked. unbind clears the fields, takes off the three listeners and drops the activity,
 * and a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class SearchByIdActivity_ViewBinding<T extends SearchByIdActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run.
   */
  protected T target;

  /**
   * These three fields hold the clicked views only so unbind can remove their listeners.
   */
  private View imgLeftView;

  private View btnChangeView;

  private View btnSearchView;

  @UiThread
  public SearchByIdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once, cast into imgLeft, and kept uncast for unbinding. The description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // et_code is bound as a field only, with no listener.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // btn_change and btn_search both go to onViewClicked, so that method must tell them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClicked'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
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
    // A repeated unbind fails here, since target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.et_code = null;
    target.btn_change = null;
    target.btn_search = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
