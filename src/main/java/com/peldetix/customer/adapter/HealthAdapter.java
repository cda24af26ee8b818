/*
 * Fills health-topic rows from HealthTopicBean items: title, summary, creation date and cover
 * image. ViewUtils.arrayToString turns the date list into text, using the year, month and day
 * characters as separators. The topic id is stored as a tag on the health_item view, so a click
 * handler can read which topic was tapped.
 */
package com.peldetix.customer.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.HealthTopicBean;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ViewUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HealthAdapter extends BaseQuickAdapter<HealthTopicBean, BaseViewHolder> {
    public HealthAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public HealthAdapter(@LayoutRes int layoutResId, @Nullable List<HealthTopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthTopicBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getSummary());
        holder.setText(R.id.tv_time, ViewUtils.arrayToString(item.getCreateAt(), new String[]{"年", "月", "日"}, true));
        // The tag goes on the health_item view itself, not on the row root.
        holder.setTag(R.id.health_item, item.getId());

        // With no cover, the url stays empty, and icon_default serves as placeholder and error
        // image.
        String url = "";
        if (item.getCover() != null) {
            url = TextUtils.buildPicPath(item.getCover().getId(), item.getCover().getExt());
        }
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.img_cover));

    }
}
