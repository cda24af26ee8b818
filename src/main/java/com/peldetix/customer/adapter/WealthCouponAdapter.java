/*
 * Inflates item_my_coupon once per entry and binds nothing, so every row shows the layout's
 * default content, whatever the bean holds. The list is kept by reference, so after a notify the
 * count follows the caller's list.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldetix.customer.R;
import com.peldetix.customer.model.MyCouponBean;

import java.util.ArrayList;

/**
 * Coupons offered to collect (GetCouponFragment). MyCouponBean carries nothing yet, so a row is
 * the bare coupon card; a null list shows no rows.
 */
public class WealthCouponAdapter extends RecyclerView.Adapter<WealthCouponAdapter.Holder> {
    private ArrayList<MyCouponBean> mList;
    /**
     * Made once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;

    public WealthCouponAdapter(Context context, ArrayList<MyCouponBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
