/*
 * Fills a SettingActivity's view fields from its layout and wires its clickable views to
 * onViewClicked, then undoes both in unbind. The constructor works through the layout in a fixed
 * order. Each clickable view gets a raw lookup, a typed cast and a debounced listener, and each
 * display-only view gets a single typed lookup. Each clickable view is also kept in a private
 * field, which unbind uses to detach listeners, while the activity's own fields are nulled
 * separately. unbind may be called once per binding.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

/**
 * Binds SettingActivity's views and routes its seven clicks to onViewClicked.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind.
   */
  protected T target;

  /**
   * Same object as target.mBack, held here so unbind can clear its listener after the activity
   * field is nulled; the other private View fields follow the same pattern.
   */
  private View imgLeftView;

  private View settingFeedBackView;

  private View settingAboutUsView;

  private View settingHelpView;

  private View settingEditionView;

  private View settingCacheView;

  private View btnFinishView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The img_left view is bound to the field mBack, so the description used in error messages
    // names mBack rather than the ID.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.img_left, "field 'mBack'", ImageView.class);
    imgLeftView = view;
    // Debounced: a second tap before the listener's re-enable post runs is dropped. The anonymous
    // listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can branch on which of the seven sources fired.
        target.onViewClicked(p0);
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // gogo and to are stored as ImageViews with no listener, so taps on them do not reach
    // onViewClicked through this binding.
    target.gogo = Utils.findRequiredViewAsType(source, R.id.gogo, "field 'gogo'", ImageView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_feed_back, "field 'settingFeedBack' and method 'onViewClicked'");
    // The listener is set on the RelativeLayout itself, so the layout must declare a
    // RelativeLayout or a subclass under this ID or castView throws.
    target.settingFeedBack = Utils.castView(view, R.id.setting_feed_back, "field 'settingFeedBack'", RelativeLayout.class);
    settingFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
    target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", RelativeLayout.class);
    settingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "field 'settingHelp' and method 'onViewClicked'");
    target.settingHelp = Utils.castView(view, R.id.setting_help, "field 'settingHelp'", RelativeLayout.class);
    settingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only TextView; it is bound between two clickable rows but gets no listener.
    target.versionIndicate = Utils.findRequiredViewAsType(source, R.id.version_indicate, "field 'versionIndicate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_edition, "field 'settingEdition' and method 'onViewClicked'");
    target.settingEdition = Utils.castView(view, R.id.setting_edition, "field 'settingEdition'", RelativeLayout.class);
    settingEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache row is the last clickable view bound; mCacheSize, bound earlier, is a separate
    // TextView with no listener.
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'settingCache' and method 'onViewClicked'");
    target.settingCache = Utils.castView(view, R.id.setting_cache, "field 'settingCache'", RelativeLayout.class);
    settingCacheView = view;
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
    // A second call finds target null and throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mCacheSize = null;
    target.btnFinish = null;
    target.mTitle = null;
    target.gogo = null;
    target.to = null;
    target.settingFeedBack = null;
    target.settingAboutUs = null;
    target.settingHelp = null;
    target.versionIndicate = null;
    target.settingEdition = null;
    target.settingCache = null;

    // Removal order differs from the order the listeners were set, which has no effect because
    // each removal is independent. Each call drops that view's captured reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    settingFeedBackView.setOnClickListener(null);
    settingFeedBackView = null;
    settingAboutUsView.setOnClickListener(null);
    settingAboutUsView = null;
    settingHelpView.setOnClickListener(null);
    settingHelpView = null;
    settingEditionView.setOnClickListener(null);
    settingEditionView = null;
    settingCacheView.setOnClickListener(null);
    settingCacheView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    // Releases the activity and arms the null check for any repeat unbind.
    this.target = null;
  }
}
