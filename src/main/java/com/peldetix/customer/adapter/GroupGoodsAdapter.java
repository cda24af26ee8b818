/*
 * Supplies rows for an AdapterView listing a group's products, one ComProductBean per row showing
 * name, sales price, quantity and image. getView reuses a recycled row when one is given, reading
 * its ViewHolder back from the view tag. Otherwise it inflates item_group_goods and looks up the
 * views once. The list is kept by reference, so the caller's changes show after the adapter is
 * notified.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class GroupGoodsAdapter extends BaseAdapter{
    private LayoutInflater flater;
    private Context context;
    /**
     * Shared across calls and overwritten by every getView, so it only refers to the row currently
     * being built.
     */
    private ViewHolder holder;
    private List<ComProductBean> list;


    public GroupGoodsAdapter(Context _context, List<ComProductBean> _list) {
        context = _context;
        list = _list;
        flater = LayoutInflater.from(_context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = flater.inflate(R.layout.item_group_goods, null);
            holder.goods_name = (TextView) convertView.findViewById(R.id.item_goods_name);
            holder.goods_desc = (TextView) convertView.findViewById(R.id.item_goods_desc);
            holder.goods_price = (TextView) convertView.findViewById(R.id.item_goods_price);
            holder.goods_num = (TextView) convertView.findViewById(R.id.item_goods_number);
            holder.im_add = (ImageView) convertView.findViewById(R.id.item_goods_img);
            holder.num_include = (TextView) convertView.findViewById(R.id.itme_group_num_include);
            // Storing the holder as the tag lets a recycled row skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ComProductBean productBean = list.get(position);

        holder.goods_name.setText(productBean.getName());
        holder.goods_price.setText("￥"+productBean.getSalesPrice());
        // A quantity of 3, for example, is shown as "x3".
        holder.goods_num.setText("x" + productBean.getQuantity());
        ImageBean imageBean = productBean.getImage();
        String url ="";
        // Without an image, the url stays empty and only the placeholder is set on the view.
        if(imageBean!=null){
            url= TextUtils.buildPicPath(imageBean.getId(),imageBean.getExt());
        }
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).into(holder.im_add);
        return convertView;
    }

    /**
     * Caches the row views found once for each inflated row.
     */
    class ViewHolder {
        TextView goods_name;
        TextView goods_price;
        TextView goods_num;
        TextView goods_desc;
        TextView num_include;
        ImageView im_add;
    }
}
