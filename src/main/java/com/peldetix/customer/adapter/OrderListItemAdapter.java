/*
 * Each MyOrderItem line wraps an Item that carries the picture, name and sales price, while the
 * quantity sits on the line itself; binding reads both into item_order_goods. Pictures load
 * through Glide from a path built by ID and extension, with icon_default while loading and on
 * failure.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetix.customer.R;
import com.peldetix.customer.model.MyOrderItem;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;

import java.util.List;

/**
 * The lines of one order (in an order card and on the order detail): picture, name, price and
 * quantity of each sku or combo bought.
 */
public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.ItemHolder> {
    private List<MyOrderItem> data;
    private Context context;

    public OrderListItemAdapter(List<MyOrderItem> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MyOrderItem line = data.get(position);
        // getItem must not return null; a line without an item throws NullPointerException here.
        MyOrderItem.Item item = line.getItem();
        ImageBean image = item.getImage();
        // An item with no image loads an empty path, which falls to icon_default.
        String url = image == null ? "" : TextUtils.buildPicPath(image.getId(), image.getExt());
        Glide.with(context).load(url).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(holder.img);
        holder.name.setText(item.getName());
        holder.price.setText("￥" + item.getSalesPrice());
        // The count comes from the line, not the item: a quantity of 2 reads "x2".
        holder.number.setText("x" + line.getQuantity());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return data == null ? 0 : data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        TextView number;

        ItemHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_goods_img);
            name = (TextView) itemView.findViewById(R.id.item_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            number = (TextView) itemView.findViewById(R.id.item_goods_number);
        }
    }
}
