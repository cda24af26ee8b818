/*
 * Its PicHolder and the item_review_pic layout are shared with CommentPicAdapter, which builds its
 * cells from this class's holder. Here every cell is read-only. Each bind loads the picture by ID
 * and extension through Glide, with icon_default while loading and on failure, and hides the
 * delete mark.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;

import java.util.List;

/**
 * The pictures of one review post, one cell each, for a grid.
 */
public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemAdapter.PicHolder> {
    private Context context;
    private List<ImageBean> images;

    public CommentItemAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_review_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        ImageBean image = images.get(position);
        Glide.with(context).load(TextUtils.buildPicPath(image.getId(), image.getExt()))
                .error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(holder.pic);
        // The shared layout carries a delete mark; it is hidden because these pictures are only
        // shown, not edited.
        holder.del.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells.
        return images == null ? 0 : images.size();
    }

    /**
     * Static and package-visible so CommentPicAdapter can create and bind the same holder; both
     * views are looked up once per inflated cell.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        ImageView del;

        PicHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            del = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
