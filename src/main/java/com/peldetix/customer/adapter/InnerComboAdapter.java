/*
 * Lists the products inside a combo in item_combo_product rows, reading name, price, specs and
 * prescription flag from each ComboUnitBean's sku. The sku must be non-null for every item. Its
 * getImage result goes to Glide as it is, unlike the adapters here that build a path from an image
 * id and extension.
 */
package com.peldetix.customer.adapter;

import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.ComboUnitBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InnerComboAdapter extends BaseQuickAdapter<ComboUnitBean, BaseViewHolder> {
    public InnerComboAdapter(List<ComboUnitBean> data) {
        super(R.layout.item_combo_product,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComboUnitBean item) {

        holder.setText(R.id.tv_name,item.getSku().getName());
        holder.setText(R.id.tv_price,"￥" + " "+item.getSku().getSalesPrice());
        holder.setText(R.id.tv_summary,item.getSku().getSpecs());
        holder.setText(R.id.tv_type,item.getSku().isPrescription()?"处方药":"非处方药");


        Glide.with(mContext)
                .load(item.getSku().getImage())
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.img_cover));
    }
}
