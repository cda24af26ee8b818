/*
 * Connects MineFragment to its layout: it fills 21 view fields on the fragment and puts a
 * debouncing click listener on 15 views. All 15 listeners call the fragment's onViewClicked(View),
 * which has to branch on the view it receives. Eleven of the clickable views are also fragment
 * fields, and four are found only for their listener. Every clickable view is kept in a field here
 * too, because unbind must reach it again to remove the listener; unbind clears the fragment
 * fields, then the listeners, then its own target.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.views.widgets.CircleImageView;
import com.peldetix.customer.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that to reject a second call.
   */
  protected T target;

  /**
   * Holds the head image view only so unbind can remove its listener; each view field below serves
   * the same purpose for one clickable view.
   */
  private View personCenterChangeHeadView;

  private View personCenterChangeMessageView;

  private View personCenterMyOrderAllView;

  private View personCenterOrderDfkView;

  private View personCenterOrderDshView;

  private View personCenterOrderDpjView;

  private View personCenterOrderShView;

  private View personCenterYhjView;

  private View personCenterWdjfView;

  private View personCenterAddressShView;

  private View personCenterSettingView;

  private View personCenterWdzjView;

  private View personCenterWdfxView;

  private View llGoodIconView;

  private View llArticleIconView;

  /**
   * The listeners capture target, hence final; source must be the root of the fragment's inflated
   * layout, since every id is looked up inside it.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so changing a widget's type in the layout means changing the field's type too.
    target.tvPjNum = Utils.findRequiredViewAsType(source, R.id.pj_num, "field 'tvPjNum'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // headImg is both a field and a click target: findRequiredView fetches the view once, castView
    // types it for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.person_center_change_head, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.person_center_change_head, "field 'headImg'", CircleImageView.class);
    personCenterChangeHeadView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a fast double tap on an entry calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: these are found and stored but get no listener, so taps on them reach no
    // handler in this class.
    target.personCenterName = Utils.findRequiredViewAsType(source, R.id.person_center_name, "field 'personCenterName'", TextView.class);
    target.personCenterJf = Utils.findRequiredViewAsType(source, R.id.person_center_jf, "field 'personCenterJf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_center_change_message, "field 'personCenterChangeMessage' and method 'onViewClicked'");
    target.personCenterChangeMessage = Utils.castView(view, R.id.person_center_change_message, "field 'personCenterChangeMessage'", TextView.class);
    personCenterChangeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four count labels, article_num, good_num, pending_num and success_num, are bound as
    // TextViews; nothing here sets their text.
    target.tvArticleNum = Utils.findRequiredViewAsType(source, R.id.article_num, "field 'tvArticleNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'tvGoodNum'", TextView.class);
    target.tvPendNum = Utils.findRequiredViewAsType(source, R.id.pending_num, "field 'tvPendNum'", TextView.class);
    target.tvSuccessNum = Utils.findRequiredViewAsType(source, R.id.success_num, "field 'tvSuccessNum'", TextView.class);
    // person_center_background_one must be an ImageView and person_center_background_two a
    // LinearLayout in the layout, or the cast throws.
    target.personCenterBackgroundOne = Utils.findRequiredViewAsType(source, R.id.person_center_background_one, "field 'personCenterBackgroundOne'", ImageView.class);
    target.personCenterBackgroundTwo = Utils.findRequiredViewAsType(source, R.id.person_center_background_two, "field 'personCenterBackgroundTwo'", LinearLayout.class);
    // The all-orders row is cast to RelativeLayout, while the order entries that follow are
    // LinearLayouts; each cast must match the layout.
    view = Utils.findRequiredView(source, R.id.person_center_my_order_all, "field 'personCenterMyOrderAll' and method 'onViewClicked'");
    target.personCenterMyOrderAll = Utils.castView(view, R.id.person_center_my_order_all, "field 'personCenterMyOrderAll'", RelativeLayout.class);
    personCenterMyOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personCenterOrderDfk, Dsh, Dpj and Sh share one pattern: find the view, cast it to
    // LinearLayout, keep it for unbind, and forward its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.person_center_order_dfk, "field 'personCenterOrderDfk' and method 'onViewClicked'");
    target.personCenterOrderDfk = Utils.castView(view, R.id.person_center_order_dfk, "field 'personCenterOrderDfk'", LinearLayout.class);
    personCenterOrderDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_order_dsh, "field 'personCenterOrderDsh' and method 'onViewClicked'");
    target.personCenterOrderDsh = Utils.castView(view, R.id.person_center_order_dsh, "field 'personCenterOrderDsh'", LinearLayout.class);
    personCenterOrderDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_order_dpj, "field 'personCenterOrderDpj' and method 'onViewClicked'");
    target.personCenterOrderDpj = Utils.castView(view, R.id.person_center_order_dpj, "field 'personCenterOrderDpj'", LinearLayout.class);
    personCenterOrderDpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_order_sh, "field 'personCenterOrderSh' and method 'onViewClicked'");
    target.personCenterOrderSh = Utils.castView(view, R.id.person_center_order_sh, "field 'personCenterOrderSh'", LinearLayout.class);
    personCenterOrderShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personCenterYhj, personCenterWdjf, personCenterAddressSh and personCenterSetting follow the
    // same pattern as the order entries above.
    view = Utils.findRequiredView(source, R.id.person_center_yhj, "field 'personCenterYhj' and method 'onViewClicked'");
    target.personCenterYhj = Utils.castView(view, R.id.person_center_yhj, "field 'personCenterYhj'", LinearLayout.class);
    personCenterYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_wdjf, "field 'personCenterWdjf' and method 'onViewClicked'");
    target.personCenterWdjf = Utils.castView(view, R.id.person_center_wdjf, "field 'personCenterWdjf'", LinearLayout.class);
    personCenterWdjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_address_sh, "field 'personCenterAddressSh' and method 'onViewClicked'");
    target.personCenterAddressSh = Utils.castView(view, R.id.person_center_address_sh, "field 'personCenterAddressSh'", LinearLayout.class);
    personCenterAddressShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_setting, "field 'personCenterSetting' and method 'onViewClicked'");
    target.personCenterSetting = Utils.castView(view, R.id.person_center_setting, "field 'personCenterSetting'", LinearLayout.class);
    personCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the descriptions name only the method: these four views are not fragment
    // fields, so the fragment can identify them only by the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.person_center_wdzj, "method 'onViewClicked'");
    personCenterWdzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_wdfx, "method 'onViewClicked'");
    personCenterWdfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_good_icon and ll_article_icon, like person_center_wdzj and person_center_wdfx, exist in
    // this class only as listener holders.
    view = Utils.findRequiredView(source, R.id.ll_good_icon, "method 'onViewClicked'");
    llGoodIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article_icon, "method 'onViewClicked'");
    llArticleIconView = view;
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
    // A second unbind throws here, since the first one set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 21 fields the constructor filled, so the fragment keeps no reference to the old
    // view tree; the four listener-only views never had fragment fields, so none is cleared for
    // them.
    target.tvPjNum = null;
    target.rlHead = null;
    target.headImg = null;
    target.personCenterName = null;
    target.personCenterJf = null;
    target.personCenterChangeMessage = null;
    target.tvArticleNum = null;
    target.tvGoodNum = null;
    target.tvPendNum = null;
    target.tvSuccessNum = null;
    target.personCenterBackgroundOne = null;
    target.personCenterBackgroundTwo = null;
    target.personCenterMyOrderAll = null;
    target.personCenterOrderDfk = null;
    target.personCenterOrderDsh = null;
    target.personCenterOrderDpj = null;
    target.personCenterOrderSh = null;
    target.personCenterYhj = null;
    target.personCenterWdjf = null;
    target.personCenterAddressSh = null;
    target.personCenterSetting = null;

    // Each listener is removed first, so a tap on a view that is still attached cannot call
    // onViewClicked on the unbound fragment.
    personCenterChangeHeadView.setOnClickListener(null);
    personCenterChangeHeadView = null;
    personCenterChangeMessageView.setOnClickListener(null);
    personCenterChangeMessageView = null;
    personCenterMyOrderAllView.setOnClickListener(null);
    personCenterMyOrderAllView = null;
    personCenterOrderDfkView.setOnClickListener(null);
    personCenterOrderDfkView = null;
    personCenterOrderDshView.setOnClickListener(null);
    personCenterOrderDshView = null;
    personCenterOrderDpjView.setOnClickListener(null);
    personCenterOrderDpjView = null;
    personCenterOrderShView.setOnClickListener(null);
    personCenterOrderShView = null;
    personCenterYhjView.setOnClickListener(null);
    personCenterYhjView = null;
    personCenterWdjfView.setOnClickListener(null);
    personCenterWdjfView = null;
    personCenterAddressShView.setOnClickListener(null);
    personCenterAddressShView = null;
    personCenterSettingView.setOnClickListener(null);
    personCenterSettingView = null;
    // The four listener-only views are detached like the rest, even though the fragment never held
    // them.
    personCenterWdzjView.setOnClickListener(null);
    personCenterWdzjView = null;
    personCenterWdfxView.setOnClickListener(null);
    personCenterWdfxView = null;
    llGoodIconView.setOnClickListener(null);
    llGoodIconView = null;
    llArticleIconView.setOnClickListener(null);
    llArticleIconView = null;

    // Cleared last, after every view, so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
