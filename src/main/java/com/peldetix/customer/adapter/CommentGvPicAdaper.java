/*
 * Wraps a list the caller owns and binds each ImageBean into item_comment_pic. Each cell loads the
 * path built from the image's ID and extension, with icon_default while loading and on failure.
 * The list is read live, so the caller's changes show once it notifies the adapter.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of one comment, reply or follow-up, laid out by the caller in a 3-column grid.
 */
public class CommentGvPicAdaper extends RecyclerView.Adapter<CommentGvPicAdaper.ViewHolder> {
    private Context mContext;
    private List<ImageBean> mList;

    public CommentGvPicAdaper(Context context, List<ImageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageBean img = mList.get(position);
        Glide.with(mContext)
                .load(TextUtils.buildPicPath(img.getId(), img.getExt()))
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(holder.pic);
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the picture, so item_comment_pic's root must be an ImageView
            // or this cast throws ClassCastException.
            pic = (ImageView) itemView;
        }
    }
}
