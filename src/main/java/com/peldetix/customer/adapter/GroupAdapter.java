/*
 * Shows one row per RongGroupBean on item_group, with only its name. Rows are recycled through
 * convertView, and the item ID is simply the position.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.RongGroupBean;

import java.util.List;

/**
 * The contact groups by name (GroupingActivity).
 */
public class GroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<RongGroupBean> list;

    public GroupAdapter(Context context, List<RongGroupBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view.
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
        // No holder is kept, so the name view is looked up again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(list.get(position).getName());
        return convertView;
    }
}
