/*
 * Binds MallFragment's list, pull-to-refresh layout and top bar into the fragment's fields. Clicks
 * on the back button, the scan button and the search text all go to the fragment's click(View).
 * Each clickable view is also held here, so unbind can remove its listener after clearing the six
 * fragment fields.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the three clickable views are also stored on the fragment as ivBack,
   * ivScan and etKeySearch.
   */
  private View ivBackView;

  private View ivScanView;

  private View etKeySearchView;

  @UiThread
  public MallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'mRecyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores taps arriving before the previous one has been handled, so
    // a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'click'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageButton.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlMallTop = Utils.findRequiredViewAsType(source, R.id.mall_top, "field 'rlMallTop'", RelativeLayout.class);
    // The search field is bound as a TextView with a click listener, so its taps reach click the
    // same way the two buttons do.
    view = Utils.findRequiredView(source, R.id.et_key_search, "field 'etKeySearch' and method 'click'");
    target.etKeySearch = Utils.castView(view, R.id.et_key_search, "field 'etKeySearch'", TextView.class);
    etKeySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.easyRefreshLayout = null;
    target.ivBack = null;
    target.ivScan = null;
    target.rlMallTop = null;
    target.etKeySearch = null;

    // Listeners are detached before the references are dropped, so old views stop calling into the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    etKeySearchView.setOnClickListener(null);
    etKeySearchView = null;

    this.target = null;
  }
}
