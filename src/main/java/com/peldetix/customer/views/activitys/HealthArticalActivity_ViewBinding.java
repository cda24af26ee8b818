/*
 * Fills HealthArticalActivity's five view fields from the given root, and sends clicks on the
 * favourite image and the share button to the activity's doClick, which switches on the view id.
 * Those two views are kept in fields so unbind can remove their listeners. unbind nulls the
 * fields, detaches both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class HealthArticalActivity_ViewBinding<T extends HealthArticalActivity> implements Unbinder {
  protected T target;

  /**
   * Favourite image, held so its click listener can be removed in unbind.
   */
  private View view2131755316;

  /**
   * Share button, held for the same reason.
   */
  private View view2131755361;

  @UiThread
  public HealthArticalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mRight' and method 'doClick'");
    target.mRight = Utils.castView(view, R.id.img_right, "field 'mRight'", ImageView.class);
    view2131755316 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another and passes the
    // clicked view through, so doClick can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.artivle_share_button, "field 'btShare' and method 'doClick'");
    target.btShare = Utils.castView(view, R.id.artivle_share_button, "field 'btShare'", Button.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRight = null;
    target.mTitle = null;
    target.webView = null;
    target.btShare = null;

    // Listeners are cleared before the view references are dropped, so no later click reaches the
    // released activity.
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;

    this.target = null;
  }
}
