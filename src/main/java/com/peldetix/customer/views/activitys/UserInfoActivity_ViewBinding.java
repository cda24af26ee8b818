/*
 * Binds a UserInfoActivity's three change rows, name and phone text, title and back icon, and
 * forwards taps on the rows and the back icon to one onViewClicked handler. The constructor binds
 * the three rows first and the back icon last. Each clickable view is also kept in a private field
 * so unbind can take its listener off. unbind nulls the seven activity fields, detaches the four
 * listeners and releases the activity, and a second call throws.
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

/**
 * Binds UserInfoActivity's views and routes the back and three row clicks to onViewClicked.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity; non-null until unbind.
   */
  protected T target;

  /**
   * Same object as target.mBack; although it is declared first, it is the last view assigned in
   * the constructor.
   */
  private View imgLeftView;

  private View changeMessageNameView;

  private View changeMessagePasswordView;

  private View changeMessagePhoneView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row is cast to RelativeLayout and receives the listener directly; the description
    // string names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.change_message_name, "field 'changeMessageName' and method 'onViewClicked'");
    target.changeMessageName = Utils.castView(view, R.id.change_message_name, "field 'changeMessageName'", RelativeLayout.class);
    changeMessageNameView = view;
    // Debounced: a tap arriving before the listener's re-enable post runs is dropped. The listener
    // captures target until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_message_password, "field 'changeMessagePassword' and method 'onViewClicked'");
    target.changeMessagePassword = Utils.castView(view, R.id.change_message_password, "field 'changeMessagePassword'", RelativeLayout.class);
    changeMessagePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_message_phone, "field 'changeMessagePhone' and method 'onViewClicked'");
    target.changeMessagePhone = Utils.castView(view, R.id.change_message_phone, "field 'changeMessagePhone'", RelativeLayout.class);
    changeMessagePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvPhone are display-only; neither gets a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // img_left is bound to the field mBack, so the description names mBack.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    imgLeftView = view;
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
    // Throws if unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeMessageName = null;
    target.changeMessagePassword = null;
    target.changeMessagePhone = null;
    target.tvName = null;
    target.tvPhone = null;
    target.mTitle = null;
    target.mBack = null;

    // Listeners are removed in a different order from the one used to set them; each removal is
    // independent and drops that view's reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    changeMessageNameView.setOnClickListener(null);
    changeMessageNameView = null;
    changeMessagePasswordView.setOnClickListener(null);
    changeMessagePasswordView = null;
    changeMessagePhoneView.setOnClickListener(null);
    changeMessagePhoneView = null;

    this.target = null;
  }
}
