/*
 * Shows IconBean names as checkable rb_icon views, with at most one position checked at a time.
 * setCheckItem records that position and redraws every row. onBindViewHolder sets checked or
 * unchecked on every bind, because recycled rows would otherwise keep the state of their previous
 * position.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ComHolder;
import com.peldetix.customer.model.IconBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class IconListAdapter  extends BaseQuickAdapter<IconBean, ComHolder> {

    /**
     * Starts at 0, so the first row is checked until setCheckItem is called.
     */
    private int checkPositon=0;

    public IconListAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
    }

    @Override
    protected void convert(ComHolder holder, IconBean item) {
        holder.setText(R.id.rb_icon,item.getName());

    }


    public void setCheckItem(int position){
        checkPositon=position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ComHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(checkPositon==position){
            holder.setChecked(R.id.rb_icon,true);
        }else{
            holder.setChecked(R.id.rb_icon,false);
        }

    }
}
