/*
 * Binds FavGoodsFragment's list and empty-label views from the inflated layout and throws if
 * either id is missing. unbind clears both fields and its own target, so the fragment drops the
 * old views.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class FavGoodsFragment_ViewBinding<T extends FavGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FavGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFav'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fav_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFav = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
