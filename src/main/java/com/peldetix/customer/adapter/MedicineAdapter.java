/*
 * Binds each ProductBean into a MallHolder row for a BaseQuickAdapter list of medicines. The
 * product's name, price and description are written to text views, and Glide loads the product
 * picture into img_cover.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.MallHolder;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter<ProductBean, MallHolder> {

    /**
     * This is null when the list constructor is used, and Glide then falls back to the row view's
     * context.
     */
    private Context mContext;

    public MedicineAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public MedicineAdapter(@LayoutRes int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MallHolder viewHolder, ProductBean item) {
        // The price is the plain String.valueOf of the minimum sales price with no currency
        // prefix, so 12.5 shows as "12.5".
        viewHolder.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_price,String.valueOf(item.getMinSalesPrice()))
                .setText(R.id.tv_summary,item.getDescription())
        ;

        // A product without an image keeps the empty URL and ends up showing the default icon.
        ImageBean img=item.getImage();
        String url="";
        if(img!=null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }
        Glide.with(mContext != null ? mContext : viewHolder.itemView.getContext())
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView)viewHolder.getView(R.id.img_cover));

    }
}
