/*
 * Binds BannerBean items into a draggable list with the item_active layout: each row shows the
 * start time, title and summary, plus an image loaded with Glide. The bean id is stored on the
 * image view so code holding only that view can read it back.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ViewUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActiveListAdapter extends BaseItemDraggableAdapter<BannerBean, BaseViewHolder> {

    private Context mContext;

    public ActiveListAdapter(List<BannerBean> data, Context c) {
        super(R.layout.item_active, data);
        this.mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean bean) {
        // The start time value is joined with "-" as the separator.
        helper.setText(R.id.tvTime, ViewUtils.arrayToString(bean.getStartAt(), "-"));
        helper.setText(R.id.tvActiveName, bean.getTitle());
        helper.setText(R.id.tvActiveDetail, bean.getSummary());
        ImageBean image = bean.getImage();
        // Stays empty when the bean has no image, so a load is still issued into the view; that
        // cancels any earlier request on a recycled row.
        String url = "";
        if (image != null) {
            url = TextUtils.buildPicPath(image.getId(), image.getExt());
        }
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.ivActive));
        // A keyed tag is used, keyed by the image view's own id, so other tags on the same view
        // are left alone.
        helper.getView(R.id.ivActive).setTag(R.id.ivActive, bean.getId());
    }
}
