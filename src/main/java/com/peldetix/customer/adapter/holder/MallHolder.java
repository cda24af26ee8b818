/*
 * Row view holder that simply forwards its item view to BaseViewHolder.
 */
package com.peldetix.customer.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MallHolder extends BaseViewHolder {
    public MallHolder(View itemView) {
        super(itemView);
    }
}
