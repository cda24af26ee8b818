/*
 * Owns its picture list. addData appends one image, and getDatas hands out the live list. The
 * count is one more than the number of pictures, so position datas.size() is the add cell: with
 * two pictures, positions 0 and 1 show them and position 2 shows the add icon. Picture cells wire
 * their delete mark to remove their own entry, and the add cell forwards taps to the listener.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures uploaded for a review being written: one cell per picture, each with a delete
 * mark, and a last "add" cell that asks the listener for a new picture.
 */
public class CommentPicAdapter extends RecyclerView.Adapter<CommentItemAdapter.PicHolder> {

    /** Told when the add cell is tapped; the cell is the anchor for the picture source popup. */
    public interface GroupDelMemListener {
        void addPic(View anchor);
    }

    private Context context;
    private List<ImageBean> datas = new ArrayList<>();
    private GroupDelMemListener listener;

    public CommentPicAdapter(Context context) {
        this.context = context;
    }

    public void setGroupDelListener(GroupDelMemListener listener) {
        this.listener = listener;
    }

    public void addData(ImageBean image) {
        datas.add(image);
        // A full refresh, because appending also moves the add cell one position down.
        notifyDataSetChanged();
    }

    public List<ImageBean> getDatas() {
        return datas;
    }

    @Override
    public CommentItemAdapter.PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentItemAdapter.PicHolder(LayoutInflater.from(context).inflate(R.layout.item_review_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommentItemAdapter.PicHolder holder, int position) {
        // The position one past the last picture is the add cell.
        if (position == datas.size()) {
            holder.pic.setImageResource(R.mipmap.icon_add_pic);
            holder.del.setVisibility(View.GONE);
            // If no listener has been set, a tap on the add cell does nothing.
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.addPic(v);
                    }
                }
            });
            return;
        }
        ImageBean image = datas.get(position);
        Glide.with(context).load(TextUtils.buildPicPath(image.getId(), image.getExt()))
                .error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(holder.pic);
        // Clears any listener left from when this holder was the add cell; otherwise tapping a
        // picture would ask for a new one.
        holder.pic.setOnClickListener(null);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier deletions shift the rows;
                // NO_POSITION (-1) or the add cell's index fails the check, and nothing is
                // removed.
                int at = holder.getAdapterPosition();
                if (at >= 0 && at < datas.size()) {
                    datas.remove(at);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }
}
