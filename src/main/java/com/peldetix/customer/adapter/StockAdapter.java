/*
 * Binds a flat list of StockInfo rows of four view types into a RecyclerView. Type 1 rows carry a
 * title and a group checkbox. Types 2 and 3 carry a selectable item with a count stepper, and type
 * 3 adds a combo price, a struck-out old price and a nested list of units. Type 4 shows a single
 * action label. Checkbox clicks write the new state into the bound item and report it to the host
 * through uiHandler messages, while count changes are written into the item and passed to
 * ModifyCountInterface. setEditMode flips a shared flag and rebinds every row, which changes how
 * off-shelf items are drawn.
 */
package com.peldetix.customer.adapter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.entity.StockEntity;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.text.DecimalFormat;
import java.util.List;

public class StockAdapter extends BaseMultiItemQuickAdapter<StockEntity.StockInfo, BaseViewHolder> {

    /**
     * Optional: until setUiHandler is called, checkbox clicks still update item.check but send no
     * message.
     */
    private Handler uiHandler;
    /**
     * When null, the minus and plus buttons do nothing at all, not even change the shown count.
     */
    private ModifyCountInterface modifyCountInterface;
    /**
     * Read only when an off-shelf item of type 2 or 3 is bound; changed through setEditMode.
     */
    private boolean isEdit;

    public StockAdapter(List<StockEntity.StockInfo> data, ModifyCountInterface modifyCountInterface) {
        super(data);
        this.modifyCountInterface = modifyCountInterface;

        // These four integers must match the item type each StockInfo reports, and the switch in
        // convert uses the same values.
        addItemType(1, R.layout.item_box_header_inner);
        addItemType(2, R.layout.item_box_product);
        addItemType(3, R.layout.item_box_product_combo);
        addItemType(4, R.layout.layout_empty_box);
    }

    /**
     * Needed only for a checkbox tap to be reported; binding works without it.
     */
    public void setUiHandler(Handler uiHandler){
        this.uiHandler = uiHandler;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes view type 1 so the pinned-section helper treats header rows as full-span in
        // multi-column layouts.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the type 1 full-span rule for each view as it is attached, so it also holds for
        // recycled views.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final StockEntity.StockInfo item) {
        // Each branch sets visibility both ways rather than only in the unusual case, since
        // holders are reused across items and would otherwise keep a previous row's state.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_title, item.title);
                holder.setChecked(R.id.checkbox, item.check);

                final CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setTag(item.id);

                // The look-shop link is shown, and registered as a child click, only for the
                // header whose title equals this literal; every other header hides it.
                holder.setVisible(R.id.tv_look_shop, item.title.equals("1号购物车(药店取药)"));
                if(item.title.equals("1号购物车(药店取药)"))
                    holder.addOnClickListener(R.id.tv_look_shop);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state goes straight into the bound item, so a later rebind keeps
                        // it.
                        item.check = ((CheckBox)v).isChecked();
                        if(uiHandler != null){
                            // Headers with this second title hide the link and send 400 when
                            // checked and 401 when cleared; all other headers send 500 or 501.
                            if(item.title.equals("2号购物车(邮购)")) {
                                holder.setVisible(R.id.tv_look_shop, false);
                                Message message = new Message();
                                if(item.check){
                                    message.what = 400;
                                }else {
                                    message.what = 401;
                                }
                                uiHandler.sendMessage(message);
                            }
                            else {
                                //特殊处理 门店取药
                                holder.addOnClickListener(R.id.tv_look_shop).setTag(R.id.tv_look_shop,item);

                                // The item has just been stored as the link's tag, so a later
                                // child click on the link can read the header back. Unlike the
                                // product messages, this message carries no obj.
                                Message message = new Message();
                                if(item.check){
                                    message.what = 500;
                                }else {
                                    message.what = 501;
                                }
                                uiHandler.sendMessage(message);
                            }
                        }
                    }
                });

                break;
            case 2:
                String optStr = "";
                // With no payType the action label stays empty. "offline" picks the first label
                // and any other value picks the second, so payType "online" gives the second.
                if(!TextUtils.isEmpty(item.payType)) {
                    if (item.payType.equals("offline")) {
                        optStr = "去邮购";
                    } else {
                        optStr = "去药店";
                    }
                }
                // Items whose typeStr equals this literal hide both the action label and the
                // online label.
                if(item.typeStr.equals("处方药")){
                    holder.setVisible(R.id.tv_opt,false);
                    holder.setVisible(R.id.tv_online_lable,false);
                }else {
                    holder.setVisible(R.id.tv_opt,true);
                    holder.setVisible(R.id.tv_online_lable,true);
                }

                if(!item.onShelf){//商品无效 控制开关 状态
                    // An off-shelf item hides rl_disable and its price. In edit mode the checkbox
                    // and specs stay, so the item can still be selected. Otherwise the checkbox is
                    // set to GONE and the disable label replaces the specs.
                    holder.setVisible(R.id.rl_disable,false);
                    holder.setVisible(R.id.tv_price,false);
                    if(isEdit){
                        holder.getView(R.id.cb_product).setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.tv_disable,false);
                        holder.setVisible(R.id.tv_summary,true);
                    }else{
                        holder.getView(R.id.cb_product).setVisibility(View.GONE);
                        holder.setVisible(R.id.tv_disable,true);
                        holder.setVisible(R.id.tv_summary,false);
                    }
                }else {
                    // An on-shelf item restores every view that the off-shelf path may have hidden
                    // on this recycled holder.
                    holder.getView(R.id.cb_product).setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.tv_disable,false);
                    holder.setVisible(R.id.rl_disable,true);
                    holder.setVisible(R.id.tv_price,true);
                    holder.setVisible(R.id.tv_summary,true);
                }

                // The item is also stored as tv_opt's tag, so the child-click handler for that
                // label can get the row's item.
                holder.setText(R.id.tv_name, item.name)
                        .setChecked(R.id.cb_product, item.check)
                        .setText(R.id.tv_price,"￥ " + item.price)
                        .setText(R.id.tv_num, item.num)
                        .setText(R.id.tv_opt,optStr)
                        .setText(R.id.tv_summary,item.specs)
                        .addOnClickListener(R.id.tv_opt).setTag(R.id.tv_opt,item);

                final CheckBox cb = holder.getView(R.id.cb_product);
                // Widens the checkbox's touch area once layout has run; see bigClickArea.
                bigClickArea(cb);
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.check = ((CheckBox)v).isChecked();
                        if(uiHandler != null){
                            // Product messages carry the item in obj: 600 when checked and 700
                            // when cleared, the same codes that combo rows use.
                            Message message = new Message();
                            if(item.check){
                                message.what = 600;
                            }else {
                                message.what = 700;
                            }
                            message.obj = item;
                            uiHandler.sendMessage(message);
                        }
                    }
                });

                // Loads into the cover view itself, sized to the view, so a recycled row drops its
                // earlier request.
                final ImageView imgCover = holder.getView(R.id.img_cover);
                Glide.with(mContext).load(TextUtils.buildPicPath(item.cover)).asBitmap()
                        .placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imgCover);
                final ImageView imgIncrease = holder.getView(R.id.img_minus);
                final ImageView imgAdd = holder.getView(R.id.img_add);
                final TextView tvNum = holder.getView(R.id.tv_num);
                imgIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(modifyCountInterface != null) {
                            // The count is parsed from the displayed text, not from item.num. A
                            // count of 1 ends the tap unchanged, so this button never goes below
                            // 1. Example: "3" becomes 2, item.num and tv_num become "2", and
                            // doUpdatePrice gets (id, "2", price, false).
                            long value = Long.valueOf(tvNum.getText().toString());
                            if (value == 1) {
                                return;
                            } else {
                                --value;
                                item.num = String.valueOf(value);
                                holder.setText(R.id.tv_num, "" + value);
                                modifyCountInterface.doUpdatePrice(item.id, String.valueOf(value), item.price, false);
                            }
                        }
                    }
                });
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(modifyCountInterface != null) {
                            // There is no upper bound here. Example: "3" becomes 4 and
                            // doUpdatePrice gets (id, "4", price, true). The item is written
                            // before the callback, so the listener already sees the new count.
                            long value = Long.valueOf(tvNum.getText().toString()) + 1;
                            item.num = String.valueOf(value);
                            holder.setText(R.id.tv_num, "" + value);
                            modifyCountInterface.doUpdatePrice(item.id, String.valueOf(value), item.price, true);
                        }
                    }
                });

                break;
            case 3:

                // Uses the same label rule as product rows, applied to tv_combo_opt.
                String optStr1 = "";
                if(!TextUtils.isEmpty(item.payType)) {
                    if (item.payType.equals("offline")) {
                        optStr1 = "去邮购";
                    } else {
                        optStr1 = "去药店";
                    }
                }

                if(item.typeStr.equals("处方药")){
                    holder.setVisible(R.id.tv_combo_opt,false);
                    holder.setVisible(R.id.tv_combo_online_lable,false);
                }else {
                    holder.setVisible(R.id.tv_combo_opt,true);
                    holder.setVisible(R.id.tv_combo_online_lable,true);
                }

                if(!item.onShelf){//商品无效 控制开关 状态
                    // Off-shelf combos hide rl_disable and, outside edit mode, drop the checkbox
                    // and show the disable label. Unlike product rows, no price or specs view is
                    // toggled.
                    holder.getView(R.id.cb_product).setVisibility(View.GONE);
                    holder.setVisible(R.id.rl_disable,false);
                    if(isEdit){
                        holder.getView(R.id.cb_product).setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.tv_disable,false);
                    }else{
                        holder.getView(R.id.cb_product).setVisibility(View.GONE);
                        holder.setVisible(R.id.tv_disable,true);
                    }
                }else {
                    // Restores what the off-shelf path hides, for recycled holders.
                    holder.getView(R.id.cb_product).setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.tv_disable,false);
                    holder.setVisible(R.id.rl_disable,true);
                }



                // The combo item is stored as tv_combo_opt's tag for the child-click handler.
                holder.setText(R.id.tv_combo_opt,optStr1)
                        .addOnClickListener(R.id.tv_combo_opt).setTag(R.id.tv_combo_opt,item);

                holder.setText(R.id.tv_title,item.title);
                // The pattern gives at least one integer digit and exactly two decimals, so 12.5
                // shows as "￥12.50" and 0.333 as "￥0.33".
                DecimalFormat df = new DecimalFormat("######0.00");
                holder.setText(R.id.total_price,"￥" + df.format(item.comboPrice));
                SpannableString spannableString = new SpannableString("￥" + df.format(item.oldPrice));
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The strike runs over the whole string, currency sign included.
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_old_price,spannableString);
                holder.setText(R.id.tv_num,item.num);


                holder.setChecked(R.id.cb_product,item.check);
                // The combo checkbox sends the same 600/700 codes with the item in obj; it does
                // not get the widened touch area.
                final CheckBox checkBox1 = holder.getView(R.id.cb_product);
                checkBox1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.check = ((CheckBox)v).isChecked();

                        if(uiHandler != null){
                            Message message = new Message();
                            if(item.check){
                                message.what = 600;
                            }else {
                                message.what = 700;
                            }
                            message.obj = item;
                            uiHandler.sendMessage(message);
                        }
                    }
                });

                final ImageView imgIncrease1 = holder.getView(R.id.img_minus);
                final ImageView imgAdd1 = holder.getView(R.id.img_add);
                final TextView tvNum1 = holder.getView(R.id.tv_num);
                imgIncrease1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(modifyCountInterface != null) {
                            // Steps the count the same way as product rows, floor of 1 included,
                            // passing the combo item's price to doUpdatePrice.
                            long value = Long.valueOf(tvNum1.getText().toString());
                            if (value == 1) {
                                return;
                            } else {
                                --value;
                                item.num = String.valueOf(value);
                                holder.setText(R.id.tv_num, "" + value);
                                modifyCountInterface.doUpdatePrice(item.id, String.valueOf(value), item.price, false);
                            }
                        }
                    }
                });
                imgAdd1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(modifyCountInterface != null) {
                            long value = Long.valueOf(tvNum1.getText().toString()) + 1;
                            item.num = String.valueOf(value);
                            holder.setText(R.id.tv_num, "" + value);
                            modifyCountInterface.doUpdatePrice(item.id, String.valueOf(value), item.price, true);
                        }
                    }
                });

                // A new inner adapter and layout manager are made on every bind over item.units,
                // so a recycled holder shows only the current combo's units.
                InnerComboAdapter innerComboAdapter = new InnerComboAdapter(item.units);
                RecyclerView recyclerView = holder.getView(R.id.inner_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Declares that the nested list's own size does not change with its adapter's
                // contents.
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(innerComboAdapter);

                break;
            case 4:

                // Only the footer whose title equals this literal registers tv_go_buy as a child
                // click; the other label is text only.
                if(item.title.equals("线上购物车")){
                    holder.addOnClickListener(R.id.tv_go_buy);
                    holder.setText(R.id.tv_go_buy,"去商城采购");
                }else
                    holder.setText(R.id.tv_go_buy,"去二号购物车中添加");

                break;
        }
    }

    /**
     * Reads the hit rect in a Runnable posted to the parent, so it runs after layout, when the
     * checkbox has real bounds. getHitRect gives the box in parent coordinates. Each side is then
     * pushed out by the parent's own edge offset, and a TouchDelegate on the parent forwards
     * touches inside that rect to the checkbox. A View holds one TouchDelegate, so a rebind
     * replaces the earlier one.
     */
    private void bigClickArea(final CheckBox checkBox) {
        final View parent = (View)checkBox.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect bounds = new Rect();
                checkBox.setEnabled(true);
                checkBox.getHitRect(bounds);
                bounds.top = bounds.top - parent.getTop();
                bounds.bottom = bounds.bottom + parent.getBottom();
                bounds.left = bounds.left - parent.getLeft();
                bounds.right = bounds.right + parent.getRight();

                TouchDelegate touchDelegate = new TouchDelegate(bounds,checkBox);
                if(View.class.isInstance(parent)){
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Rebinds every row, because edit mode only changes how off-shelf items are drawn in convert.
     */
    public void setEditMode(boolean edit){
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Called after the item and tv_num already hold the new count; count and price are strings,
     * and isAdd separates plus from minus.
     */
    public interface ModifyCountInterface {
        public void doUpdatePrice(String productId, String count, String price, boolean isAdd);
    }
}
