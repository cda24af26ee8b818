/*
 * Connects SelectCityActivity to its layout. Eleven view fields are assigned from the source view,
 * and the empty-history text and the refresh button both send their clicks to the activity's
 * doClick. The two clickable views are kept in fields so that unbind can remove their listeners
 * after it nulls the activity's fields.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetix.customer.R;
import com.peldetix.customer.views.view.EditTextWithDel;
import com.peldetix.customer.views.view.SideBar;
import com.peldetix.customer.views.widgets.FlowLayout;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  private View emptyHistoryView;

  /**
   * The refresh button has no activity field, so this is its only reference, kept so that unbind
   * can detach its listener.
   */
  private View refreshView;

  /**
   * target is final so that the anonymous click listeners can call back into it.
   */
  @UiThread
  public SelectCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This view is both a field and a click source, so it is found once and then cast to TextView.
    View view = Utils.findRequiredView(source, R.id.empty_history, "field 'emptyHistory' and method 'doClick'");
    target.emptyHistory = Utils.castView(view, R.id.empty_history, "field 'emptyHistory'", TextView.class);
    emptyHistoryView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLayout.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.localCity = Utils.findRequiredViewAsType(source, R.id.local_city_name, "field 'localCity'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mBack'", ImageView.class);
    target.mEtCityName = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtCityName'", EditTextWithDel.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    // Only a click is bound for the refresh button; doClick tells it apart through the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.ib_refresh, "method 'doClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyHistory = null;
    target.fl_history = null;
    target.ll_search_history = null;
    target.localCity = null;
    target.mTitle = null;
    target.mBack = null;
    target.mEtCityName = null;
    target.sideBar = null;
    target.dialog = null;
    target.mTvTitle = null;
    target.sortListView = null;

    // The listeners are removed so that these views no longer call into the released activity.
    emptyHistoryView.setOnClickListener(null);
    emptyHistoryView = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
