/*
 * Feeds a ListView of contacts with a checkbox per row and tracks which rows are ticked in a
 * position-keyed map, which callers read through the public isCheckMap field. getView inflates a
 * row only when no recycled view is given and caches the row's child views in a ViewHolder tag. It
 * shows the alphabet letter header only on the first row of each letter group.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.peldetix.customer.adapter
 * @ClassName: SelectContactAdapter
 * @Description: 通讯录的联系人展示
 */

public class SelectContactAdapter extends BaseAdapter {
    private Context context;
    private List<Hero> heros;
    //用来控制CheckBox的选中状况
    public Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    /**
     * Seeds one false entry per position of the initial list. getView's checkbox lookup therefore
     * finds an entry only for positions that existed when the adapter was constructed.
     */
    public SelectContactAdapter(Context _context, ArrayList<Hero> _list) {
        context = _context;
        heros = _list;
        for (int i = 0; i < _list.size(); i++) {
            //将所有的项设置成未选中
            isCheckMap.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return heros == null ? 0 : heros.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_select_contact,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.letterTV = (TextView) convertView.findViewById(R.id.item_letter);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.cbCheckBox = (CheckBox) convertView.findViewById(R.id.cbCheckBox);
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(viewHolder);
        }
        // Read back from the tag on both paths, so a freshly inflated view and a recycled one are
        // handled the same way below.
        viewHolder = (ViewHolder) convertView.getTag();
        Hero hero = heros.get(position);
        viewHolder.letterTV.setText(hero.getFirstLetter() + "");
        viewHolder.nameTv.setText(hero.getName());
        String picPath = "";
        ImageBean portraitImage = hero.getPortraitImage();
        if (portraitImage != null){
            picPath = TextUtils.buildPicPath(portraitImage.getId(),portraitImage.getExt());
        }
        Glide.with(context)
                .load(picPath)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(viewHolder.iv_head);
        // A new listener replaces the one left by the view's previous position before setChecked
        // runs. Otherwise, restoring this row's state would fire the old listener and write into
        // the other position's entry.
        viewHolder.cbCheckBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //更新数据
                isCheckMap.put(position, isChecked);
            }
        });
        viewHolder.cbCheckBox.setChecked(isCheckMap.get(position));
        // The letter header shows on row 0 and wherever the first letter differs from the previous
        // row's. For example, letters A, A, B show headers on rows 0 and 2 only.
        if (position == 0) {
            viewHolder.letterTV.setVisibility(View.VISIBLE);
        } else {
            if (hero.getFirstLetter() == heros.get(position - 1).getFirstLetter()) {
                viewHolder.letterTV.setVisibility(View.GONE);
            } else {
                viewHolder.letterTV.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }


    public class ViewHolder {
        TextView letterTV, nameTv;
        CheckBox cbCheckBox;
        ImageView iv_head ;
    }

}
