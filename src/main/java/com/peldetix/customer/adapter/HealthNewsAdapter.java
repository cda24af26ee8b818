/*
 * Shows health news rows in two layouts, item_health_news and item_health_vnews. getItemViewType
 * picks the layout by position, not by the item's content. convert writes the same four text views
 * and the iv_news image whichever layout a row uses, so both layouts must contain those ids. The
 * cover loads through Glide with a rounded-corner transformation applied.
 */
package com.peldetix.customer.adapter;

import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.HealthTopicBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.widgets.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HealthNewsAdapter extends BaseMultiItemQuickAdapter<HealthTopicBean, BaseViewHolder> {
    /**
     * These values are the view-type keys registered with addItemType in the constructor.
     */
    private static final  int TYPE_HORIZONTAL = 0;
    private static final int TYPE_VERTICAL = 1;

    public HealthNewsAdapter(List<HealthTopicBean> data) {
        super(data);
        addItemType(TYPE_HORIZONTAL, R.layout.item_health_news);
        addItemType(TYPE_VERTICAL, R.layout.item_health_vnews);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthTopicBean item) {
        helper.setText(R.id.tv_icon, item.getSectionName());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_details, item.getSummary());
        helper.setText(R.id.tv_date, DateUtil.getArrayToString(item.getCreateAt()));

        ImageView pic = (ImageView) helper.getView(R.id.iv_news);
        ImageBean  img=item.getCover();
        String url="";
        if(img!=null){
            url= TextUtils.buildPicPath(img.getId(),img.getExt());
        }
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext,10,0)})
                .into(pic);

    }

    /**
     * Position 0 and every odd position get the horizontal layout, and the other even positions
     * get the vertical one. Positions 0 through 5 therefore come out as horizontal, horizontal,
     * vertical, horizontal, vertical, horizontal.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HORIZONTAL;

        } else if(position % 2 == 0) {
            return TYPE_VERTICAL;
        }else {
            return TYPE_HORIZONTAL;
        }
    }
}
