/*
 * Connects the views of BoxFragment's layout to the fragment's fields and routes four clicks to
 * target.click. Plain fields such as the title, RecyclerView, EasyRefreshLayout, price and count
 * labels and the two option layouts are looked up and type-checked directly. The img_left,
 * tvRight, tv_buy and tv_remove views each get a listener forwarding the clicked view to click, so
 * click must branch on its id. unbind reverses all of it and throws if called twice.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;

public class BoxFragment_ViewBinding<T extends BoxFragment> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind so the img_left listener can be removed after ivLeft is nulled; the next three
   * fields do the same for tvRight, tv_buy and tv_remove.
   */
  private View view2131755314;

  private View view2131755951;

  private View view2131755497;

  /**
   * tv_remove has no target field, so this is the only reference through which its listener can be
   * detached.
   */
  private View view2131755914;

  @UiThread
  public BoxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // img_left is both stored as ivLeft and made clickable; a missing id or a view that is not an
    // ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'ivLeft' and method 'click'");
    target.ivLeft = Utils.castView(view, R.id.img_left, "field 'ivLeft'", ImageView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_box, "field 'mRecyclerView'", RecyclerView.class);
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    // Looked up by the camel-case id tvRight, unlike the other snake-case ids.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mRight' and method 'click'");
    target.mRight = Utils.castView(view, R.id.tvRight, "field 'mRight'", TextView.class);
    view2131755951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'click'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mOptNormal = Utils.findRequiredViewAsType(source, R.id.rl_opt_normal, "field 'mOptNormal'", RelativeLayout.class);
    target.mOptRemove = Utils.findRequiredViewAsType(source, R.id.rl_opt_remove, "field 'mOptRemove'", RelativeLayout.class);
    // No cast or field assignment here: the view is needed only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'click'");
    view2131755914 = view;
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
    // Throws on a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.ivLeft = null;
    target.mRecyclerView = null;
    target.easyRefreshLayout = null;
    target.mPrice = null;
    target.mNum = null;
    target.mRight = null;
    target.tvBuy = null;
    target.mOptNormal = null;
    target.mOptRemove = null;

    // Each listener is removed before its reference is dropped, so the views stop calling click on
    // the fragment.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755951.setOnClickListener(null);
    view2131755951 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755914.setOnClickListener(null);
    view2131755914 = null;

    this.target = null;
  }
}
