/*
 * Binds each WaitCommentVO to one item_product_simple row: name, price as text, quantity and a
 * Glide-loaded image, with the operate button always shown.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.WaitCommentVO;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaitCommentAdapter extends BaseQuickAdapter<WaitCommentVO,BaseViewHolder> {
    private Context context;

    public WaitCommentAdapter(@Nullable List<WaitCommentVO> data, Context context) {
        super(R.layout.item_product_simple, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCommentVO item) {
        helper.setText(R.id.item_goods_name,item.getName());
        // The price goes through String.valueOf, so it shows with no currency sign or fixed
        // decimals.
        helper.setText(R.id.item_goods_price,String.valueOf(item.getSalesPrice()));
        helper.setText(R.id.item_goods_number,item.getQuantity());
        ImageBean imageBean = item.getImage();
        String url = "";
        // Rows without an image bean still start a Glide load, with an empty URL, so the recycled
        // view's earlier request is replaced.
        if (imageBean != null){
            url = TextUtils.buildPicPath(imageBean.getId(),imageBean.getExt());
        }
        Glide.with(context).load(url).into((ImageView) helper.getView(R.id.item_goods_img));
        // Set on every bind, so no recycled row keeps the button hidden.
        helper.setVisible(R.id.btn_operate,true);
    }
}
