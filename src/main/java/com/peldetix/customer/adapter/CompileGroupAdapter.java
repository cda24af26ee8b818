/*
 * Backs a group-editing grid over a list of DemoBean that the caller shares. getView shows each
 * member's nickname and head picture and ties its check box to the check map, which screens read
 * through getCheckMap. remove only takes the member out of the list, and the map is brought back
 * in line when notifyDataSetChanged runs, so callers call that after removing. Keys are positions:
 * after row 1 of 3 is removed, the member now at 1 takes over key 1's flag and key 2 is dropped.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.DemoBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The members of a group in a grid, each with a check box marking it for removal. The check map
 * holds one entry per member, keyed by position (false until checked); the screens treat its keys
 * as the members. The entries are matched to the rows again on every notifyDataSetChanged.
 */
public class CompileGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<DemoBean> list;
    private final Map<Integer, Boolean> checkMap = new HashMap<>();

    public CompileGroupAdapter(Context context, List<DemoBean> list) {
        this.context = context;
        this.list = list;
        // Seeds one unchecked entry per member, so the map's keys match the list from the start.
        matchCheckMap();
    }

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(int position) {
        // Leaves the check map as it is; notifyDataSetChanged trims it.
        list.remove(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Fixes the map before the grid is told to redraw, so getView finds an entry for every
        // row.
        matchCheckMap();
        super.notifyDataSetChanged();
    }

    /** Drops entries past the last row and adds an unchecked one for each row without one. */
    private void matchCheckMap() {
        // Removing through the iterator avoids ConcurrentModificationException; with 5 entries and
        // 3 members left, keys 3 and 4 are dropped.
        Iterator<Integer> keys = checkMap.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next() >= list.size()) {
                keys.remove();
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (!checkMap.containsKey(i)) {
                checkMap.put(i, false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the views only for a new cell; a recycled cell brings its holder in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compile_group, parent, false);
            holder = new ViewHolder();
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.cbCheck = convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DemoBean bean = list.get(position);
        holder.tvName.setText(bean.getNickname());
        ImageBean head = bean.getHead();
        // A member with no head picture loads an empty path, which falls to icon_default.
        String url = head == null ? "" : TextUtils.buildPicPath(head.getId(), head.getExt());
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default)
                .into(holder.ivHead);
        // Detaches the old listener first: it holds the position this view showed before, and
        // setChecked would otherwise record this row's state under that other key.
        holder.cbCheck.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals treats a missing entry as unchecked instead of unboxing null.
        holder.cbCheck.setChecked(Boolean.TRUE.equals(checkMap.get(position)));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is fixed at bind, so the flag goes to the row this view showed when
                // it was bound.
                checkMap.put(position, isChecked);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        public CheckBox cbCheck;
    }
}
