/*
 * Binds a ServiceDetailActivity's layout views to its fields and routes taps on three buttons to
 * its onViewClicked; unbind undoes both. The constructor first handles the three clickable
 * buttons, each through a raw lookup, a cast to Button and a debounced listener. It then binds the
 * six display-only views. The three private View fields exist only so unbind can remove those
 * listeners.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and throws if it is already null.
   */
  protected T target;

  private View viewCheck;

  private View viewContact;

  private View viewCancel;

  @UiThread
  public ServiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", Button.class);
    viewCheck = view;
    // Debounced: a tap landing before the listener's re-enable post runs is ignored. The listener
    // keeps a reference to target until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", Button.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_left gets no click listener in this binding, so taps on it never reach onViewClicked
    // from here.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lvStatus = Utils.findRequiredViewAsType(source, R.id.lv_status, "field 'lvStatus'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check = null;
    target.contact = null;
    target.cancel = null;
    target.imgLeft = null;
    target.mTitle = null;
    target.tvNo = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.lvStatus = null;

    // Detaching listeners stops taps from reaching an activity whose fields were just nulled, and
    // frees the views' hold on it.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
