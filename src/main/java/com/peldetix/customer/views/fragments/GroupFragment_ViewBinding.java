/*
 * Binds three GroupFragment fields by view id from the given view: the expandable list, the add
 * button and the empty-state layout. unbind sets all three back to null. The constructor throws if
 * any of these views is missing or has the wrong type. Each binding can be cleared only once, so a
 * second unbind throws IllegalStateException.
 */
package com.peldetix.customer.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class GroupFragment_ViewBinding<T extends GroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_box, "field 'tvAdd'", TextView.class);
    target.liNotProduct = Utils.findRequiredViewAsType(source, R.id.li_not_product, "field 'liNotProduct'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;
    target.tvAdd = null;
    target.liNotProduct = null;

    // Dropping the target marks this binding as cleared, which makes any later unbind call throw.
    this.target = null;
  }
}
