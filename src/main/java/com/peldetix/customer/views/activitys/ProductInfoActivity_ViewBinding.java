/*
 * Connects ProductInfoActivity to its layout. The constructor stores nine views in the activity's
 * fields and sets debounced click listeners on seven views. All seven forward to the activity's
 * single onClick, which has to branch on the clicked view's id. Two clickable views, iv_share and
 * iv_favor, are also fields; the other five are held only here. unbind clears the nine fields,
 * detaches the seven listeners and drops the activity, and it can run only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.NoScrollViewPager;

public class ProductInfoActivity_ViewBinding<T extends ProductInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind.
   */
  protected T target;

  /**
   * This field and the six below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View ivShareView;

  private View ivFavorView;

  private View tvAddCartView;

  private View consultView;

  private View tvBuyView;

  private View rlBoxView;

  private View tvGoView;

  @UiThread
  public ProductInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_back is bound as a field, but this class sets no listener on it.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabLayout'", CommonTabLayout.class);
    // The pager must be the project's NoScrollViewPager at vp_content, or the cast throws while
    // binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The listener is debounced, so a second tap that arrives while a click is still being handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favor, "field 'ivFavor' and method 'onClick'");
    target.ivFavor = Utils.castView(view, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    ivFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // offShelfLayout is fetched with findRequiredView and no type, so it stays a plain View and
    // accepts any widget at that id.
    target.offShelfLayout = Utils.findRequiredView(source, R.id.off_shelf_layout, "field 'offShelfLayout'");
    // From here on the clickable views are not activity fields, so the activity can react to them
    // only through onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onClick'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box, "method 'onClick'");
    rlBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivShare = null;
    target.ivFavor = null;
    target.mRoot = null;
    target.tvTitle = null;
    target.bottomLayout = null;
    target.offShelfLayout = null;

    // Every view that got a listener in the constructor appears here exactly once. A new clickable
    // view needs a field above and a pair of lines here, or its listener keeps the activity
    // reachable after unbind.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFavorView.setOnClickListener(null);
    ivFavorView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    rlBoxView.setOnClickListener(null);
    rlBoxView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;

    this.target = null;
  }
}
