/*
 * Wires a SiginRecordeActivity's back icon, title, tvRight text, list and refresh layout to its
 * fields, and forwards taps on the back icon and tvRight to onViewClicked. Two private View fields
 * keep the clickable views so unbind can detach their listeners; unbind works only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class SiginRecordeActivity_ViewBinding<T extends SiginRecordeActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null.
   */
  protected T target;

  private View imgLeftView;

  private View tvRightView;

  @UiThread
  public SiginRecordeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // The tvRight ID is bound to the field mRight as a TextView and made clickable by the
    // debounced listener below.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.tvRight, "field 'mRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvSign and easyRefreshLayout are stored without listeners; no refresh callback is wired in
    // this binding.
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.rvSign = null;
    target.easyRefreshLayout = null;

    // Removing both listeners releases the views' hold on the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
