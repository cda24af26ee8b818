/*
 * Binds the twelve view fields of an AfterSaleListAdapter.ServiceViewHolder to views found by id
 * in a row, and clears them again on unbind. The constructor looks up each id in the source view
 * and casts it to the field's type. unbind nulls every field and then drops its own reference to
 * the holder, so a second call to unbind throws instead of doing nothing.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class AfterSaleListAdapter$ServiceViewHolder_ViewBinding<T extends AfterSaleListAdapter.ServiceViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AfterSaleListAdapter$ServiceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field description goes into that error message.
        target.tvItemAllorderOrderid = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_orderid, "field 'tvItemAllorderOrderid'", TextView.class);
        target.tvItemAllorderState = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_state, "field 'tvItemAllorderState'", TextView.class);
        target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", ImageView.class);
        target.itemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'itemGoodsName'", TextView.class);
        target.itemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'itemGoodsNumber'", TextView.class);
        target.itemGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_desc, "field 'itemGoodsDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The after-sale group is a nested RecyclerView inside the row.
        target.afterSaleGroup = Utils.findRequiredViewAsType(source, R.id.after_sale_group, "field 'afterSaleGroup'", RecyclerView.class);
        target.btnCheckDetails = Utils.findRequiredViewAsType(source, R.id.btn_check_details, "field 'btnCheckDetails'", Button.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.btnRedCancel = Utils.findRequiredViewAsType(source, R.id.btn_red_cancel, "field 'btnRedCancel'", Button.class);
        // Looked up by layout_goods_item, an id whose name differs from the field's name.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.layout_goods_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the check and the clearing all act on the same holder.
        T target = this.target;
        // Reached on a second unbind, since this.target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvItemAllorderOrderid = null;
        target.tvItemAllorderState = null;
        target.itemGoodsImg = null;
        target.itemGoodsName = null;
        target.itemGoodsNumber = null;
        target.itemGoodsDesc = null;
        target.tvPrice = null;
        target.afterSaleGroup = null;
        target.btnCheckDetails = null;
        target.rlList = null;
        target.btnRedCancel = null;
        target.llItem = null;

        // Set to null last; this is the marker the check above tests.
        this.target = null;
    }
}
