/*
 * Binds FootPrintBean.InnerBean entries into rows showing the name, the minimum sales price after
 * a ￥ sign, and a cover image loaded by Glide.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ComHolder;
import com.peldetix.customer.model.FootPrintBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Package: com.peldetix.customer.adapter
 * @ClassName: SignsListAdapter
 * @Description: 个人中心-划过-足迹
 */

public class SignsListAdapter extends BaseQuickAdapter<FootPrintBean.InnerBean, ComHolder> {
    private Context mContext;

    public SignsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(ComHolder holder,  FootPrintBean.InnerBean bean) {
        // The price is concatenated as-is from getMinSalesPrice, so any number formatting comes
        // from that value.
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_price, 	"￥"+bean.getMinSalesPrice());
        // The path stays empty when the entry has no image; icon_default serves as both the
        // loading placeholder and the error image.
        String path = "";
        if (bean.getImage() != null){
           path = TextUtils.buildPicPath(bean.getImage().getId(), bean.getImage().getExt());
        }

        Glide.with(mContext)
                .load(path)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)

                .into((ImageView) holder.getView(R.id.img_cover));
    }
}
