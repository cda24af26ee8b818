/*
 * Keeps the current results and replaces them wholesale in update. Each bind fills name,
 * description, the lowest sales price after a yuan sign, the sales volume and the cover. The click
 * listener writes the product's ID into SharedUtils and then starts ProductInfoActivity. Its
 * intent carries only the context, so the ID must be written before the page opens.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The keyword search results: one product per row. update shows the list it is given; a row tap
 * hands the product ID over through SharedUtils and opens the product page.
 */
public class KeyWordSearchAdapter extends RecyclerView.Adapter<KeyWordSearchAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductBean> mList;

    public KeyWordSearchAdapter(Context context, List<ProductBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void update(List<ProductBean> list) {
        this.mList = list;
        // A new list can change every position, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_key_word_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.summary.setText(bean.getDescription());
        holder.price.setText("￥" + bean.getMinSalesPrice());
        holder.sales.setText("销量 " + bean.getSalesVolume());
        ImageBean img = bean.getImage();
        // A product with no image loads an empty path, which falls to icon_default.
        String url = "";
        if (img != null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }
        Glide.with(mContext).load(url).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(holder.cover);
        // The listener is set again on every bind, so a recycled row always opens the product it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is stored as a string; in the code shown, this shared value is what tells
                // the product page which product to show.
                SharedUtils.getInstance().setProductID(String.valueOf(bean.getId()));
                mContext.startActivity(ProductInfoActivity.newIntent(mContext));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or from update gives no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView summary;
        TextView price;
        TextView sales;

        ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_product);
            name = (TextView) itemView.findViewById(R.id.tv_product_name);
            summary = (TextView) itemView.findViewById(R.id.tv_product_summary);
            price = (TextView) itemView.findViewById(R.id.tv_product_price);
            sales = (TextView) itemView.findViewById(R.id.tv_product_sales);
        }
    }
}
