/*
 * Keeps its own list of CustomerBean rows, which only addDatas fills, and binds each row to
 * item_add_cust with the bean's name and a head picture given as a drawable resource ID.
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
import com.peldetix.customer.model.CustomerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contacts with a local head picture (SearchCustActivity).
 */
public class AddCustAdapter extends RecyclerView.Adapter<AddCustAdapter.CustHolder> {
    private final Context context;
    private final RecyclerView recyclerView;
    private final List<CustomerBean> datas = new ArrayList<>();

    public AddCustAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Appends the rows.
     */
    public void addDatas(List<CustomerBean> beans) {
        // The old size is the first new position: with 3 rows and 2 added, positions 3 and 4 are
        // announced as inserted, so the rows already shown are not rebound.
        int start = datas.size();
        datas.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    @Override
    public CustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustHolder(LayoutInflater.from(context).inflate(R.layout.item_add_cust, parent, false));
    }

    @Override
    public void onBindViewHolder(CustHolder holder, int position) {
        CustomerBean bean = datas.get(position);
        holder.name.setText(bean.getName());
        holder.head.setImageResource(bean.getResId());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the head and name views once per inflated row, so binding only sets their content.
     */
    static class CustHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;

        CustHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
