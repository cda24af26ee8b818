/*
 * Butter Knife view binding for SimpleGoodsAdapter.MyViewHolder: the constructor looks up each
 * annotated view in the row by id and assigns it to the holder's matching field, and unbind clears
 * those fields again. It runs when MyViewHolder calls ButterKnife.bind on its item view.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class SimpleGoodsAdapter$MyViewHolder_ViewBinding<T extends SimpleGoodsAdapter.MyViewHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public SimpleGoodsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row or the view is not of the expected class.
    target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", ImageView.class);
    target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
    target.itemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'itemGoodsNumber'", TextView.class);
    target.itemGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_desc, "field 'itemGoodsDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'btnOperate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemGoodsImg = null;
    target.itemGoodsName = null;
    target.itemGoodsNumber = null;
    target.itemGoodsDesc = null;
    target.tvPrice = null;
    target.btnOperate = null;

    this.target = null;
  }
}
