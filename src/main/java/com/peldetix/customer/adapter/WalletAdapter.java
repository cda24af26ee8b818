/*
 * Shows wallet entries from a WalletBean list, one item_my_integral row each, with the time, the
 * trigger text and the amount. onBindViewHolder maps the operation to an increase, a decrease or
 * neither, and picks the sign, colour and icon from that. When the operation is neither, it falls
 * back to the defaults the holder saved when it was built. The list is held as given, so the
 * caller must notify the adapter after changing it.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.WalletBean;
import com.peldetix.customer.uitls.DateUtil;

import java.util.List;

/**
 * 钱包明细
 */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {


    private List<WalletBean> data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from this context, which binding also uses for colour resources.
     */
    public WalletAdapter(List<WalletBean> children, Context context) {
        this.data = children;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_integral, null);
        WalletViewHolder holder = new WalletViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        WalletBean bean = data.get(position);
        List<Integer> dateStr = bean.getCreateAt();
        // createAt is kept as a list of integers, which DateUtil turns into the time text.
        String time = DateUtil.getListtoString(dateStr);
        holder.itemMyIntegralTime.setText(time);
        holder.itemMyIntegralWay.setText(bean.getTriggerBy());
        // operation "0" means the balance grew and "1" that it fell; it stays null for any other
        // value. Example: "deposit" with amount 50 shows "+50" with the add icon, and "deduct"
        // with 50 shows "-50" with the minus icon.
        String operation = null;
        if ("unfreeze".equals(bean.getOperation()) || "deposit".equals(bean.getOperation())) {
            //增加
            operation = "0";
        } else if ("freeze".equals(bean.getOperation()) || "deduct".equals(bean.getOperation())) {
            //减少
            operation = "1";
        }
        // For any other operation the amount is shown without a sign, in the layout's own colour and icon.
        if ("0".equals(operation)) {
            holder.itemMyIntegralNumber.setText("+" +bean.getAmount());
            holder.itemMyIntegralNumber.setTextColor(context.getResources().getColor(R.color.btn_imp_normal));
            holder.moneybag.setImageResource(R.mipmap.moneybag_add);
        } else if ("1".equals(operation)) {
            holder.itemMyIntegralNumber.setText("-" +bean.getAmount());
            holder.itemMyIntegralNumber.setTextColor(context.getResources().getColor(R.color.btn_comment_text_unselected));
            holder.moneybag.setImageResource(R.mipmap.moneybag_minus);
        } else {
            holder.itemMyIntegralNumber.setText("" + bean.getAmount());
            holder.itemMyIntegralNumber.setTextColor(holder.defaultNumberColors);
            holder.moneybag.setImageDrawable(holder.defaultMoneybag);
        }
    }




    class WalletViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_integral_way)
        TextView itemMyIntegralWay;
        @BindView(R.id.item_my_integral_time)
        TextView itemMyIntegralTime;
        @BindView(R.id.moneybag)
        ImageView moneybag;

        @BindView(R.id.item_my_integral_number)
        TextView itemMyIntegralNumber;

        ColorStateList defaultNumberColors;
        Drawable defaultMoneybag;

        public WalletViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read once, before any bind, while the views still hold the layout's own colour and
            // drawable. Rows with an unknown operation can then be restored after a recycled
            // holder has shown a signed amount.
            defaultNumberColors = itemMyIntegralNumber.getTextColors();
            defaultMoneybag = moneybag.getDrawable();
        }
    }
}
