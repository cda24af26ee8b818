/*
 * Fills each favourite-article row from a HealthTopicBean. Title, summary, formatted creation date
 * and section name go to text views, and the cover loads with Glide. BaseQuickAdapter inflates
 * rows from the layout id given to the constructor, which must contain all five view ids used in
 * convert.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ComHolder;
import com.peldetix.customer.model.bean.HealthTopicBean;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FavArticlesListAdapter extends BaseQuickAdapter<HealthTopicBean, ComHolder> {

    /**
     * This is the context passed to Glide.with.
     */
    private Context mContext;
    public FavArticlesListAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }
    @Override
    protected void convert(ComHolder holder, final HealthTopicBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_details, item.getSummary())
                .setText(R.id.tv_date, DateUtil.getArrayToString(item.getCreateAt()))
                .setText(R.id.tv_icon, item.getSectionName());
        // With no cover, the url stays empty; icon_default is set both as placeholder and as error
        // image.
        String url ="";
        if(item.getCover()!=null){
            url= TextUtils.buildPicPath(item.getCover().getId(),item.getCover().getExt());
        }
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.iv_news));
    }
   
    
}
