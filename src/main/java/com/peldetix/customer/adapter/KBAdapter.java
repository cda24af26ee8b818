/*
 * Fills banner cards from BannerBean items, each with title, summary and an image loaded by Glide
 * from a path built from the image's id and extension. getItemCount caps the number of rows, so
 * items beyond the cap stay in the data list but never appear. Rows come from the layout id given
 * to the constructor.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ComHolder;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class KBAdapter extends BaseQuickAdapter<BannerBean, ComHolder> {
    private Context context;

    public KBAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(ComHolder holder, BannerBean item) {
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_summary, item.getSummary());
        // With no image, the url stays empty, and icon_default is shown as placeholder and on
        // error.
        String url = "";
        if (item.getImage() != null) {
            url = TextUtils.buildPicPath(item.getImage().getId(), item.getImage().getExt());
        }
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.cover));
    }

    /**
     * At most four cards, fewer when there are fewer ads.
     */
    @Override
    public int getItemCount() {
        // With six items this returns 4; with two it returns 2.
        return Math.min(4, getData().size());
    }
}
