/*
 * Binds a ShopMapActivity's map view, search field and three clickable controls, sending taps on
 * back, search and the more button to onViewClicked. Private View fields record the three
 * clickable views, so unbind can take their listeners off after nulling the activity fields.
 * unbind then drops the activity reference, and a second call throws.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peldetix.customer.R;

public class ShopMapActivity_ViewBinding<T extends ShopMapActivity> implements Unbinder {
  /**
   * The bound activity; null only after unbind.
   */
  protected T target;

  private View viewIvBack;

  private View viewIvSearch;

  private View viewBtnForMore;

  @UiThread
  public ShopMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced: taps arriving before the re-enable post runs are dropped. The listener captures
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field gets no listener; from this binding only ivBack, ivSearch and
    // btnForMore taps reach onViewClicked.
    target.etKeySearch = Utils.findRequiredViewAsType(source, R.id.et_key_search, "field 'etKeySearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forMore, "field 'btnForMore' and method 'onViewClicked'");
    target.btnForMore = Utils.castView(view, R.id.btn_forMore, "field 'btnForMore'", Button.class);
    viewBtnForMore = view;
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
    // Throws on a repeat call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.etKeySearch = null;
    target.btnForMore = null;

    // Each removal drops the view's captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnForMore.setOnClickListener(null);
    viewBtnForMore = null;

    this.target = null;
  }
}
