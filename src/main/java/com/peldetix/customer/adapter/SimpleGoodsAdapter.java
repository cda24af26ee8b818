/*
 * Shows goods as simple RecyclerView rows with image, name, quantity, summary and price. A mode
 * number given at construction decides whether the price and an operate button are made visible.
 * Each row's button opens ServiceApplyActivity with that row's GoodsBean attached under the key
 * "goods". Row views are looked up through Butter Knife in MyViewHolder.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.GoodsBean;
import com.peldetix.customer.views.activitys.ServiceApplyActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SimpleGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<GoodsBean> data;
    /**
     * Display mode: 0 keeps the layout's own visibility for the price and the button, 1 makes the
     * price visible, and 2 makes both visible. Any other value acts like 0.
     */
    private int type;

    public SimpleGoodsAdapter(Context _context, ArrayList<GoodsBean> _list, int type) {
        context = _context;
        data = _list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_simple, parent,
                false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            GoodsBean goods = data.get(position);
            // The image is loaded with no placeholder or error drawable. The quantity shows as x
            // followed by the count, so 3 becomes x3.
            Glide.with(context).load(goods.getPath()).into(((MyViewHolder) holder).itemGoodsImg);
            ((MyViewHolder) holder).itemGoodsName.setText(goods.getName());
            ((MyViewHolder) holder).itemGoodsNumber.setText("x" + goods.getNum());
            ((MyViewHolder) holder).itemGoodsDesc.setText(goods.getAbstrac());
            ((MyViewHolder) holder).tvPrice.setText("￥" + goods.getPrice());
            switch (type) {
                case 0:
                    break;
                case 1:
                    ((MyViewHolder) holder).tvPrice.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((MyViewHolder) holder).tvPrice.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).btnOperate.setVisibility(View.VISIBLE);
                    break;
            }

            ((MyViewHolder) holder).btnOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind, so a recycled button always opens the
                    // service screen for the goods now bound. putExtra requires GoodsBean to be
                    // Serializable or Parcelable.
                    context.startActivity(new Intent(context, ServiceApplyActivity.class).putExtra("goods", goods));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data==null?0:data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_img)
        ImageView itemGoodsImg;
        @BindView(R.id.item_goods_name)
        TextView itemGoodsName;
        @BindView(R.id.item_goods_number)
        TextView itemGoodsNumber;
        @BindView(R.id.item_goods_desc)
        TextView itemGoodsDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_operate)
        Button btnOperate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per created holder and fills the @BindView fields through the
            // SimpleGoodsAdapter$MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
