/*
 * Fills MallHolder rows from ShopCarBean items: the name and sale price come from the item's SKU,
 * then the quantity, the type and a fixed summary text. The minus and plus buttons are registered
 * as child click targets. Each also carries a tag, keyed by tv_num, that points to the quantity
 * view, so an item-child click handler gets the button and can reach the shown quantity through
 * it.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.MallHolder;
import com.peldetix.customer.model.bean.ShopCarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BoxAdapter extends BaseQuickAdapter<ShopCarBean, MallHolder> {

    private Context mContext;

    public BoxAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCarBean> data) {
        super(layoutResId, data);
    }

    public BoxAdapter(@Nullable List<ShopCarBean> data) {
        super(data);
    }

    public BoxAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MallHolder viewHolder, ShopCarBean item) {
        // Looked up once per bind and stored on both buttons under the same key.
        View tvNum = viewHolder.itemView.findViewById(R.id.tv_num);
        // 根据商品信息设置item数据；
        viewHolder.setText(R.id.tv_name,item.getSku().getName())
                .setText(R.id.tv_price, String.valueOf(item.getSku().getSalesPrice()))
                .setText(R.id.tv_num, item.getQuantity())
                .setText(R.id.tv_type,item.getType())
                .setText(R.id.tv_summary,"商品描述")
                .setTag(R.id.img_minus,R.id.tv_num,tvNum)
                .setTag(R.id.img_add,R.id.tv_num,tvNum)
                .addOnClickListener(R.id.img_minus)
                .addOnClickListener(R.id.img_add);
    }

}
