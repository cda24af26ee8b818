/*
 * Binds each PreparOrderBean to item_build_order. A sku line fills name, price and an empty
 * summary. A combo line builds its summary from its units. Either way the quantity is set and the
 * cover is loaded through Glide, with icon_default while loading and on failure. A line with
 * neither sku nor combo gets only the quantity and the default picture.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ComBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.PreparOrderBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The lines of the order being confirmed: a sku line shows its name, price and cover; a combo
 * line (no sku) shows the combo name and price, its units as the summary and the first unit's
 * cover. Both show "x" + quantity.
 */
public class BuildOrderAdapter extends BaseQuickAdapter<PreparOrderBean, BaseViewHolder> {

    private final Context context;

    public BuildOrderAdapter(Context context, List<PreparOrderBean> data) {
        super(R.layout.item_build_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PreparOrderBean item) {
        ImageBean image = null;
        if (item.getSku() != null) {
            holder.setText(R.id.tv_name, item.getSku().getName())
                    .setText(R.id.tv_price, "￥" + item.getSku().getSalesPrice())
                    .setText(R.id.tv_summary, "");
            image = item.getSku().getImage();
        } else if (item.getCombo() != null) {
            ComBean combo = item.getCombo();
            // Units are joined with "、": two units A with quantity 1 and B with quantity 2 give "A
            // x1、B x2".
            StringBuilder units = new StringBuilder();
            if (combo.getSkus() != null) {
                for (ComProductBean unit : combo.getSkus()) {
                    if (units.length() > 0) {
                        units.append("、");
                    }
                    units.append(unit.getName()).append(" x").append(unit.getQuantity());
                    // Keeps the first unit that has a picture, so a leading unit with no image
                    // does not leave the cover empty.
                    if (image == null) {
                        image = unit.getImage();
                    }
                }
            }
            holder.setText(R.id.tv_name, combo.getName())
                    .setText(R.id.tv_price, "￥" + combo.getSalesPrice())
                    .setText(R.id.tv_summary, units.toString());
        }
        holder.setText(R.id.tv_num, "x" + item.getQuantity());
        // With no picture the path is empty, and the load falls to icon_default.
        String url = image == null ? "" : TextUtils.buildPicPath(image.getId(), image.getExt());
        Glide.with(context).load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.img_cover));
    }
}
