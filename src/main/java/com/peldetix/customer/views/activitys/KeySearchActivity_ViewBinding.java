/*
 * Connects KeySearchActivity's fields to the views of its layout by id and sends clicks on seven
 * of those views to its onViewClicked. The constructor looks each view up in source, casts it to
 * the field's type and stores it in target; the clickable ones are also kept in the numbered view
 * fields. unbind reverses this: it nulls every field on the activity, removes the seven click
 * listeners and drops target, so it can run only once.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.FlowLayout;

public class KeySearchActivity_ViewBinding<T extends KeySearchActivity> implements Unbinder {
  protected T target;

  /**
   * Each numbered field holds one clickable view so that unbind can remove its listener; the
   * number is only part of the field's name.
   */
  private View view2131755377;

  private View view2131755380;

  private View view2131755383;

  private View view2131755318;

  private View view2131755373;

  private View view2131755375;

  private View view2131755374;

  @UiThread
  public KeySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view2131755377 = view;
    // The debouncing listener drops a click that follows too soon after the last one, so a quick
    // double tap on a sort tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_price, view_sales and view_popular are plain View fields, so no cast is needed.
    target.view_price = Utils.findRequiredView(source, R.id.view_price, "field 'view_price'");
    target.iv_sales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'iv_sales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_sales, "field 'llayout_sales' and method 'onViewClicked'");
    target.llayout_sales = Utils.castView(view, R.id.llayout_sales, "field 'llayout_sales'", LinearLayout.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_sales = Utils.findRequiredView(source, R.id.view_sales, "field 'view_sales'");
    target.iv_popular = Utils.findRequiredViewAsType(source, R.id.iv_popular, "field 'iv_popular'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_popular, "field 'llayout_popular' and method 'onViewClicked'");
    target.llayout_popular = Utils.castView(view, R.id.llayout_popular, "field 'llayout_popular'", LinearLayout.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_popular = Utils.findRequiredView(source, R.id.view_popular, "field 'view_popular'");
    target.li_not_product = Utils.findRequiredViewAsType(source, R.id.li_not_product, "field 'li_not_product'", RelativeLayout.class);
    target.pull_lv_keyword_search = Utils.findRequiredViewAsType(source, R.id.pull_lv_keyword_search, "field 'pull_lv_keyword_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_key_search = Utils.findRequiredViewAsType(source, R.id.et_key_search, "field 'et_key_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_history, "field 'emptyHistory' and method 'onViewClicked'");
    target.emptyHistory = Utils.castView(view, R.id.empty_history, "field 'emptyHistory'", TextView.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_history, "field 'll_search_history' and method 'onViewClicked'");
    target.ll_search_history = Utils.castView(view, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id refresh is bound to the easyRefreshLayout field.
    target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field on the activity is null, so the activity must not touch its
    // views from here on.
    target.iv_price = null;
    target.ll_price = null;
    target.view_price = null;
    target.iv_sales = null;
    target.llayout_sales = null;
    target.view_sales = null;
    target.iv_popular = null;
    target.llayout_popular = null;
    target.view_popular = null;
    target.li_not_product = null;
    target.pull_lv_keyword_search = null;
    target.ivBack = null;
    target.et_key_search = null;
    target.iv_search = null;
    target.emptyHistory = null;
    target.fl_history = null;
    target.ll_search_history = null;
    target.easyRefreshLayout = null;

    // Removing the listeners stops the views from calling back into the activity through
    // onViewClicked.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;

    // target is cleared last, which is what makes any later call fail the check above.
    this.target = null;
  }
}
