/*
 * Binds one product review per list row: the reviewer's avatar, name, date, star score and text,
 * then nested image grids for the review's own pictures, a follow-up comment and a reply. The
 * BaseQuickAdapter base calls convert for each row with a recycled ProductCommentHolder. Because
 * the holder is reused, every optional section is explicitly shown or hidden on each bind, and its
 * image grid is reset, instead of relying on the row's previous state. The stored Context is what
 * Glide and each nested CommentGvPicAdaper are built with.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.ProductCommentHolder;
import com.peldetix.customer.model.bean.ProductCommentBean;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.widgets.WrapContentGridLayoutManager;
import com.peldetix.customer.views.widgets.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Package: com.peldetix.customer.adapter
 * @ClassName: ProductCommentAdapter
 * @Description: 评论页的评论列表展示adapter
 */

public class ProductCommentAdapter extends BaseQuickAdapter<ProductCommentBean,ProductCommentHolder> {
    /**
     * Context passed to Glide.with and to each nested image adapter and grid layout manager; it is
     * supplied by the caller, not taken from the row views.
     */
    private Context mContext;

    public ProductCommentAdapter(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public ProductCommentAdapter(@LayoutRes int layoutResId,@Nullable List<ProductCommentBean> data,Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(ProductCommentHolder viewHolder,ProductCommentBean bean) {
        String[] postCreateAt = bean.getPost().getPostCreateAt();
        String date = DateUtil.getHtoMinute1(postCreateAt);
        ProductCommentBean.User.Image portraitImage = bean.getUser().getPortraitImage();
        // Stays empty when the reviewer has no portrait image; otherwise it is built from that
        // image's id and extension.
        String picPath = "";
        if (portraitImage != null){
            picPath = TextUtils.buildPicPath(portraitImage.getId(),portraitImage.getExt());
        }
        // The avatar uses a default icon drawable while loading or on failure, and
        // RoundedCornersTransformation draws it with rounded corners.
        Glide.with(mContext)
                .load(picPath)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.default_icon)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext, 10, 0)})
                .into((ImageView) viewHolder.getView(R.id.iv_head));
        // The score string is parsed as a float and shown on a five-star rating bar. A non-numeric
        // or null score makes Float.parseFloat throw, and the whole bind fails.
        viewHolder.setText(R.id.tv_name,bean.getUser().getName())
                .setText(R.id.tv_date,date.toString())
                .setRating(R.id.rb_stars,Float.parseFloat(bean.getScore()),5)
                .setText(R.id.tv_content,bean.getPost().getPost());
        //评论图片的显示
        if (bean.getPost() != null){
            // The image grid is emptied first, so a reused row does not keep the previous row's
            // images, and set up when the post has at least one image. Each bind creates a fresh
            // adapter over that post's image list.
            ((RecyclerView) viewHolder.getView(R.id.rv_img)).setAdapter(null);
            if (bean.getPost().getPostImages() != null && bean.getPost().getPostImages().size()>0){
                //显示评论图片
                RecyclerView rvImg = viewHolder.getView(R.id.rv_img);
                rvImg.setItemAnimator(new DefaultItemAnimator());
                // The layout manager, animator and adapter are rebuilt on every bind because the
                // row may be reused for a different review; the grid manager is constructed with 3
                // alongside the context.
                rvImg.setLayoutManager(new WrapContentGridLayoutManager(mContext, 3));
                CommentGvPicAdaper commentGvPicAdaper = new CommentGvPicAdaper(mContext, bean.getPost().getPostImages());
                rvImg.setAdapter(commentGvPicAdaper);
            }
            viewHolder.setText(R.id.add_comment,bean.getPost().getPost())
                    .setText(R.id.add_date,DateUtil.getHtoMinute1(bean.getPost().getPostCreateAt()));
        }
        //追加评论
        if (bean.getAdditionalPost() != null){
            // The follow-up section is made visible here and hidden in the else branch, so a
            // recycled row never keeps another review's follow-up. Its grid is cleared in the same
            // way as the main one before new images are attached.
            viewHolder.getView(R.id.rl_add).setVisibility(View.VISIBLE);
            ((RecyclerView) viewHolder.getView(R.id.rv_add_img)).setAdapter(null);
            if (bean.getAdditionalPost().getPostImages() != null && bean.getAdditionalPost().getPostImages().size()>0){
                //显示追加评论图片
                RecyclerView recyclerView = viewHolder.getView(R.id.rv_add_img);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, 3));
                CommentGvPicAdaper commentGvPicAdaper = new CommentGvPicAdaper(mContext,
                        bean.getAdditionalPost().getPostImages());
                recyclerView.setAdapter(commentGvPicAdaper);
            }
            viewHolder.setText(R.id.add_comment,bean.getAdditionalPost().getPost())
                    .setText(R.id.add_date,DateUtil.getHtoMinute1(bean.getAdditionalPost().getPostCreateAt()));

        } else {
            viewHolder.getView(R.id.rl_add).setVisibility(View.GONE);
        }
        //回复
        if (bean.getReply() == null){
            // The reply section follows the same pattern: it is hidden when there is no reply.
            // Otherwise it is shown, its grid is reset, images are attached when the list is
            // non-empty, and its text and date are set.
            viewHolder.getView(R.id.rl_reply).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.rl_reply).setVisibility(View.VISIBLE);
            ((RecyclerView) viewHolder.getView(R.id.rv_reply_img)).setAdapter(null);
            if (bean.getReply().getPostImages() != null && bean.getReply().getPostImages().size()>0){
                //显示回复图片
                RecyclerView recyclerView = viewHolder.getView(R.id.rv_reply_img);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, 3));
                CommentGvPicAdaper commentGvPicAdaper = new CommentGvPicAdaper(mContext,
                        bean.getReply().getPostImages());
                recyclerView.setAdapter(commentGvPicAdaper);
            }
            viewHolder.setText(R.id.reply_comment,bean.getReply().getPost())
                    .setText(R.id.reply_date,DateUtil.getHtoMinute1(bean.getReply().getPostCreateAt()));
        }



    }

}
