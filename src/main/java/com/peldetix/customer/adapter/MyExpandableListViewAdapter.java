/*
 * Feeds an ExpandableListView of combos. mGroupList sets the group order and child counts.
 * mComInfos supplies each group header and mComItems supplies its child rows, both keyed by the
 * group's id. Tapping a group check box stores the state in that group's ComInfo and reports it
 * through CheckInterface.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.ComInfo;
import com.peldetix.customer.model.bean.ComBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private final String TAG="TAG---GROUP-ITEM";

    /**
     * Keyed by ComBean id. Each group in mGroupList needs an entry here, or getGroupView fails on
     * a null ComInfo.
     */
    private Map<String, ComInfo> mComInfos;
    /**
     * Keyed by the same ComBean id. Each list must hold at least as many items as that group's
     * getSkus() list, because the child count is taken from there.
     */
    private Map<String, List<ComProductBean>> mComItems;
    private Context context;
    private List<ComBean> mGroupList;
    /**
     * This must be set before any group check box is tapped, since the click handler calls it
     * directly.
     */
    private CheckInterface checkInterface;

    /**
     * Both totals are overwritten on every getGroupView call, so they only hold the values of the
     * group bound last.
     */
    private double totalNewPrice;
    private double totalOldPrice;

    /**
     * The list and maps are kept by reference, so the caller's later changes appear after
     * notifyDataSetChanged.
     */
    public MyExpandableListViewAdapter(Context context, List<ComBean> mGroupList, Map<String, ComInfo> mComInfos, Map<String, List<ComProductBean>> mComItems) {
        this.context = context;
        this.mGroupList = mGroupList;
        this.mComInfos = mComInfos;
        this.mComItems = mComItems;

    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        public void checkGroup(int groupPosition,boolean isChecked);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's skus, while getChild reads mComItems; the two
        // must agree for each position.
        return mGroupList.get(groupPosition).getSkus().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mComInfos.get(mGroupList.get(groupPosition).getId());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mComItems.get(mGroupList.get(groupPosition).getId()).get(
                childPosition);
    }

    /**
     * Every group and child id is 0 and hasStableIds returns false, so the list tells rows apart
     * only by position.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            // Passing the parent with attachToRoot false lets the root use the parent's layout
            // params without being added twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_title,
                    parent, false);
            groupViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.group_checkBox);
            groupViewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            groupViewHolder.tv_new_price = (TextView) convertView.findViewById(R.id.tv_new_price);
            groupViewHolder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final ComInfo comInfo = (ComInfo) getGroup(groupPosition);

        // With a price of 99.0 and an old price of 129.0, the header shows "99.0" and a
        // struck-through "129.0".
        totalNewPrice=comInfo.getPrice();
        totalOldPrice=comInfo.getOldPrice();

        groupViewHolder.groupName.setText(comInfo.getName());
        groupViewHolder.tv_new_price.setText(String.valueOf(totalNewPrice));
        groupViewHolder.tv_old_price.setText(String.valueOf(totalOldPrice));
        // setFlags replaces the paint's whole flag set with just the strike-through flag.
        groupViewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        groupViewHolder.checkBox.setTag(groupPosition);
        // A new listener on each bind captures this call's groupPosition and comInfo, so a
        // recycled header reports the group it is showing now.
        groupViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener rather than a checked-change listener means the setChecked call
                // below does not fire the callback.
                comInfo.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口

            }
        });
        // The box is reset from the model after binding because a recycled view may still carry
        // another group's checked state.
        groupViewHolder.checkBox.setChecked(comInfo.isChoosed());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                // This layout is inflated with no parent, so its root layout params are not
                // resolved against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_goods, null);
                holder.goods_name = (TextView) convertView.findViewById(R.id.item_goods_name);
                holder.goods_price = (TextView) convertView.findViewById(R.id.item_goods_price);
                holder.goods_num = (TextView) convertView.findViewById(R.id.item_goods_number);
                holder.im_add = (ImageView) convertView.findViewById(R.id.item_goods_img);
                holder.num_include=(TextView) convertView.findViewById(R.id.itme_group_num_include);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            // The child comes from mComItems, using the group id and the child position.
            final ComProductBean bean = (ComProductBean) getChild(groupPosition, childPosition);
            ImageBean img=bean.getImage();
            String url="";
            if(img!=null){
                url=TextUtils.buildPicPath(img.getId(),img.getExt());
            }
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(holder.im_add);
            // A combo price of 45 is shown as "￥45".
            holder.goods_price.setText("￥" + bean.getComboPrice());
            // Every child row shows the same fixed text, whatever the bean holds.
            holder.num_include.setText("1件/套");
            // A quantity of 3 is shown as "x3".
            holder.goods_num.setText("x" + bean.getQuantity());
            holder.goods_name.setText(bean.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    /**
     * 组元素绑定器
     */
    private static class GroupViewHolder {
        /**
         * Each holder is stored as its convertView's tag, so a recycled view skips the
         * findViewById lookups.
         */
        CheckBox checkBox;
        TextView groupName;
        TextView tv_new_price;
        TextView tv_old_price;
    }

    /**
     * 子元素绑定器
     */
    private static class ChildViewHolder {
        TextView goods_name;
        TextView goods_price;
        TextView goods_num;
        TextView num_include;
        ImageView im_add;
    }
}
