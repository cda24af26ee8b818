/*
 * Finds HomeFragment's views in the inflated layout and stores eleven of them in the fragment's
 * fields. Three of the clickable views are among those fields and six are found only to take a
 * listener, so click has to tell them apart by the View it receives. Every clickable view is also
 * kept in a field here, because unbind needs it again to detach the listener. unbind clears the
 * fragment's fields, then the listeners, then target.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.ScrollBanner;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views. The click ids are the fragment's own numbers (pinned to the views
 * in res/values/public_home.xml); all nine go to click(View).
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; each of the other view fields below does
   * the same for one clickable view.
   */
  private View view2131755703;

  private View view2131755928;

  private View view2131755929;

  private View view2131755702;

  private View view2131755714;

  private View view2131755700;

  private View view2131755699;

  private View view2131755704;

  private View view2131755716;

  /**
   * source must be the root of HomeFragment's layout, since every lookup searches it; the
   * listeners capture target, hence final.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists in source, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, 2131755703, "field 'llKnowledge' and method 'click'");
    target.llKnowledge = Utils.castView(view, 2131755703, "field 'llKnowledge'", LinearLayout.class);
    view2131755703 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain finds: these views are stored on the fragment but get no listener from this class.
    target.healthNews = Utils.findRequiredViewAsType(source, R.id.health_news, "field 'healthNews'", RecyclerView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.sb_notice, "field 'mNotice'", ScrollBanner.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.kbRecycler = Utils.findRequiredViewAsType(source, R.id.kb_rv, "field 'kbRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.llTopIcon = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'llTopIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131755928, "field 'mLocation' and method 'click'");
    target.mLocation = Utils.castView(view, 2131755928, "field 'mLocation'", Button.class);
    view2131755928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755929, "field 'mScan' and method 'click'");
    target.mScan = Utils.castView(view, 2131755929, "field 'mScan'", ImageView.class);
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view and the five after it get a listener only; the fragment has no field for them, so
    // it can reach them only through the View passed to click.
    view = Utils.findRequiredView(source, 2131755702, "method 'click'");
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755714, "method 'click'");
    view2131755714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755700, "method 'click'");
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755699, "method 'click'");
    view2131755699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755704, "method 'click'");
    view2131755704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755716, "method 'click'");
    view2131755716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Collects four image views in the order iv1 to iv4, and kblls below takes ll1 to ll4 the same
    // way, so the same index picks the ivN and llN with matching N.
    target.kbImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv1, "field 'kbImgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv2, "field 'kbImgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv3, "field 'kbImgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv4, "field 'kbImgs'", ImageView.class));
    target.kblls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll1, "field 'kblls'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll2, "field 'kblls'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll3, "field 'kblls'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll4, "field 'kblls'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's references first, so it holds no views from the old layout.
    target.llKnowledge = null;
    target.healthNews = null;
    target.mNotice = null;
    target.mBanner = null;
    target.kbRecycler = null;
    target.scrollView = null;
    target.llTopIcon = null;
    target.mLocation = null;
    target.mScan = null;
    target.kbImgs = null;
    target.kblls = null;

    // Every listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
    view2131755928.setOnClickListener(null);
    view2131755928 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755714.setOnClickListener(null);
    view2131755714 = null;
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;
    view2131755704.setOnClickListener(null);
    view2131755704 = null;
    view2131755716.setOnClickListener(null);
    view2131755716 = null;

    // Clearing target last makes any later unbind hit the guard above and throw.
    this.target = null;
  }
}
