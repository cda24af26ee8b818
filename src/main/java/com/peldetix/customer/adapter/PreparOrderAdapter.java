/*
 * Shows the goods of an order being prepared, one row per PreparOrderBean, with the sku's name,
 * price, quantity and cover image. BaseQuickAdapter calls convert for each row, and the summary
 * text is always cleared.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.MallHolder;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.PreparOrderBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PreparOrderAdapter extends BaseQuickAdapter<PreparOrderBean, MallHolder> {

    /**
     * Only the three-argument constructor sets this context; when it is null, convert uses the
     * cover view's context instead.
     */
    private Context mContext;

    /**
     * convert() uses mContext for Glide when set, and only this constructor sets it.
     */
    public PreparOrderAdapter(@LayoutRes int layoutResId, @Nullable List<PreparOrderBean> data, Context context) {
        super(layoutResId, data);
        mContext =context;
    }

    public PreparOrderAdapter(@LayoutRes int layoutResId, @Nullable List<PreparOrderBean> data) {
        super(layoutResId, data);
    }

    public PreparOrderAdapter(@Nullable List<PreparOrderBean> data) {
        super(data);
    }

    public PreparOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MallHolder holder, PreparOrderBean item) {
        // Rows whose bean has no sku are left untouched, because none of the text or image calls
        // below run for them.
        if (item.getSku() == null){
            return;
        }
        // Shows the quantity with a lowercase x, for example x3 for a quantity of 3.
        holder.setText(R.id.tv_name, item.getSku().getName())
                .setText(R.id.tv_price, String.valueOf(item.getSku().getSalesPrice()))
                .setText(R.id.tv_summary,"")
                .setText(R.id.tv_num,"x"+item.getQuantity());
        ImageView cover = holder.getView(R.id.img_cover);
        ImageBean img = item.getSku().getImage();
        // Stays empty when the sku has no image.
        String url = "";
        if (img != null){
            url = TextUtils.buildPicPath(img.getId(),img.getExt());
        }
        // Uses the stored context when there is one and the cover view's own context otherwise;
        // the default icon shows while loading and when the load fails.
        Glide.with(mContext != null ? mContext : cover.getContext()).load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into(cover);
    }
}
