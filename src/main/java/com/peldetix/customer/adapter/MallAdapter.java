/*
 * Binds each ProductBean into a MallHolder row for a BaseQuickAdapter list. The product's name,
 * description, sales volume and brand name are written to text views, and the minimum sales price
 * gets a "￥" prefix. Glide then loads the product picture into the row's image view.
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

public class MallAdapter  extends BaseQuickAdapter<ProductBean, MallHolder> {

    /**
     * Only the first constructor sets this; when it is null, convert uses the row view's own
     * context for Glide.
     */
    private Context mContext;

    public MallAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public MallAdapter(@LayoutRes int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MallHolder viewHolder, ProductBean item) {
        viewHolder.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_price,"￥"+String.valueOf(item.getMinSalesPrice()))
                .setText(R.id.tv_details,item.getDescription())
                .setText(R.id.tv_standard,item.getSalesVolume())
                .setText(R.id.tv_icon,item.getBrandName())
       ;

        // Without an ImageBean the URL stays empty, and the row shows icon_default, which is both
        // the placeholder and the error image.
        ImageBean img=item.getImage();
        String url="";
        if(img!=null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }
        // The Glide request is tied to mContext when it was given, otherwise to the item view's
        // context.
        Glide.with(mContext != null ? mContext : viewHolder.itemView.getContext())
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView)viewHolder.getView(R.id.iv_path));

    }
}
