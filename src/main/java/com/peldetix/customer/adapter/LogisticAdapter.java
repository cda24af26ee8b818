/*
 * Binds each StatusBean of a list the caller owns into item_logistic, writing its time and status
 * fields directly into two text views.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.StatusBean;

import java.util.ArrayList;

/**
 * The tracking steps of a parcel or an after-sale case, one row each with its time and status.
 */
public class LogisticAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StatusBean> list;

    public LogisticAdapter(Context context, ArrayList<StatusBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when it is given; with no holder, both text views are looked up again
        // on each bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_logistic, parent, false);
        StatusBean bean = list.get(position);
        ((TextView) row.findViewById(R.id.tv_time)).setText(bean.time);
        ((TextView) row.findViewById(R.id.tv_status)).setText(bean.status);
        return row;
    }
}
