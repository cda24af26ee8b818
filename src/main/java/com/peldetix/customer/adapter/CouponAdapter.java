/*
 * Shows coupons in a RecyclerView, one row per CouponBean.ListBean, with one shared type string
 * choosing the style of every row. Callers set the style with setType and replace or append rows
 * with update and addData, each of which redraws the whole list. onBindViewHolder then fills the
 * row views that CouponViewHolder binds through ButterKnife. In style "1" the row button opens
 * MainActivity and finishes the hosting screen, so the context must be a MyCouponActivity.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.CouponBean;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.MyCouponActivity;
import com.peldetix.customer.views.widgets.TextViewWithoutPaddings;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * The constructor replaces this default with the caller's list without copying, so adapter and
     * caller share one list object.
     */
    private List<CouponBean.ListBean> mLists = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Type "1" gives a blue row with the button shown. Type "2" gives a grey row with the consumed
     * image. Any other value, null included, gives a grey row with the expired image. Setting it
     * does not redraw rows already on screen.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public CouponAdapter(Context context, List<CouponBean.ListBean> lists) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mLists = lists;
    }

    /**
     * The old list is emptied in place, so anyone else holding that same object sees it empty. The
     * new list is then kept by reference.
     */
    public void update(List<CouponBean.ListBean> lists) {
        if (mLists != null) {
            mLists.clear();
        }
        this.mLists = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list. If the current list is null, nothing is added, but the
     * redraw still happens. A null argument makes addAll throw.
     */
    public void addData(List<CouponBean.ListBean> lists) {
        if (mLists != null) {
            mLists.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(mInflater.inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        CouponBean.ListBean bean = mLists.get(position);
        // Each branch sets the background, the icon visibility and the button listener. Holders
        // are recycled, so a row that once showed style "1" would otherwise keep its visible
        // button and click handler.
        if ("1".equals(type)) {
            holder.root.setBackgroundResource(R.drawable.bg_shape_blue_solid);
            holder.ivIcon.setVisibility(View.GONE);
            holder.btnToUse.setVisibility(View.VISIBLE);
            holder.btnToUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to have been built with a MyCouponActivity
                    // context; any other context throws here on click.
                    mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("from_web", true));
                    ((MyCouponActivity) mContext).finish();
                }
            });
        } else if ("2".equals(type)) {
            holder.root.setBackgroundResource(R.drawable.bg_shape_gray_solid4);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(R.mipmap.coupon_consumed);
            holder.btnToUse.setVisibility(View.GONE);
            holder.btnToUse.setOnClickListener(null);

        } else {
            holder.root.setBackgroundResource(R.drawable.bg_shape_gray_solid4);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(R.mipmap.coupon_expired);
            holder.btnToUse.setVisibility(View.GONE);
            holder.btnToUse.setOnClickListener(null);
        }
        // Appending "" turns the value into its string form, whatever its numeric type.
        holder.couponMoney.setText(bean.getValue() + "");
        holder.couponName.setText(bean.getName());
        holder.couponMoneyDesc.setText(bean.getDescription());
        // Both lists need at least three entries, or get throws. Entries after the third are
        // ignored.
        List<Integer> acquireAt = bean.getAcquireAt();
        List<Integer> expireAt = bean.getExpireAt();
        StringBuilder start = new StringBuilder();
        StringBuilder end = new StringBuilder();
        // The i < 2 test puts a hyphen after the first two numbers only, so a, b, c become
        // "a-b-c".
        for (int i = 0; i < 3; i++) {
            start.append(acquireAt.get(i));
            if (i < 2)
                start.append("-");
        }
        for (int i = 0; i < 3; i++) {
            end.append(expireAt.get(i));
            if (i < 2)
                end.append("-");
        }

        holder.datePeriod.setText(start.toString() + " 至 " + end.toString());
    }

    @Override
    public int getItemCount() {
        // Throws if update stored a null list.
        return mLists.size();
    }


    /**
     * ButterKnife.bind fills these package-private fields by assigning them directly through the
     * matching _ViewBinding class.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_money)
        TextViewWithoutPaddings couponMoney;
        @BindView(R.id.coupon_money_desc)
        TextView couponMoneyDesc;
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.date_period)
        TextView datePeriod;
        @BindView(R.id.btn_to_use)
        TextView btnToUse;
        @BindView(R.id.icon)
        ImageView ivIcon;
        @BindView(R.id.root)
        RelativeLayout root;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface CheckInterface {

        /**
         * 复选框状态改变监听方法
         *
         * @param position   当前组元素的下标
         * @param isChecked  当前组复选框是否被选中
         */
        public void checkItem(int position, boolean isChecked);

    }
}
