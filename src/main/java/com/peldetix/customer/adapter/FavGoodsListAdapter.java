/*
 * Fills each favourite-product row from a ProductBean: the name, the price prefixed with "￥", and
 * an image loaded with Glide from a path built from the image id and extension. The tv_fav and
 * tv_add_box views are registered as child click targets. Taps on them go to the item-child click
 * listener set on this adapter, not to a handler here.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ComHolder;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FavGoodsListAdapter  extends BaseQuickAdapter<ProductBean, ComHolder> {
    private Context mContext;
    public FavGoodsListAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }
    @Override
    protected void convert(ComHolder holder, ProductBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "￥" + item.getMinSalesPrice());
        String url ="";
        if(item.getImage()!=null){
            url= TextUtils.buildPicPath(item.getImage().getId(),item.getImage().getExt());
        }
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.img_cover));
        holder.addOnClickListener(R.id.tv_fav)
                .addOnClickListener(R.id.tv_add_box);

    }
}
