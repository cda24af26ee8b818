/*
 * The constructor sizes mSelected to the attribute list, one slot per row. Each bind rebuilds a
 * row's value chips and sets each chip's selected and enabled state from mSelected and
 * isAvailable. A click goes through onValueClick, which updates mSelected, rebinds every row and
 * hands a copy of all picks to the SKUInterface. isAvailable matches the picks against the stock
 * products through valueOf and each attribute's tabID.
 */
package com.peldetix.customer.views.widgets.sku;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.FlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The spec picker's rows: one per attribute, its name over its values. Tapping a value picks it
 * (replacing the row's earlier pick) and reports selectedAttribute; tapping the picked value
 * again clears it and reports uncheckAttribute. A value is enabled only while some SKU has it
 * together with the values picked in the other rows, so every pick stays a combination that
 * exists.
 */
public class ProductAttrsAdapter extends RecyclerView.Adapter<ProductAttrsAdapter.AttrHolder> {

    private final Context mContext;
    private final List<ProductAttrsBean.AttributesBean> mAttributes;
    private final List<ProductAttrsBean.StockProductBean> mStockProducts;
    /** The pick of each row, in row order; "" while the row has none. */
    private final String[] mSelected;
    private SKUInterface mSKUInterface;

    public ProductAttrsAdapter(Context context, List<ProductAttrsBean.AttributesBean> attributes,
                               List<ProductAttrsBean.StockProductBean> stockProducts) {
        mContext = context;
        mAttributes = attributes;
        mStockProducts = stockProducts;
        mSelected = new String[attributes.size()];
        // Starting every slot at "" lets equals be called on it without null checks.
        Arrays.fill(mSelected, "");
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        mSKUInterface = skuInterface;
    }

    @Override
    public AttrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttrHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_attrs, parent, false));
    }

    @Override
    public void onBindViewHolder(AttrHolder holder, int position) {
        ProductAttrsBean.AttributesBean attr = mAttributes.get(position);
        holder.name.setText(attr.getTabName());
        // Rows are recycled, so chips from an earlier bind are removed before this row's values
        // are added.
        holder.values.removeAllViews();
        final int row = position;
        int gap = dp(10);
        int padH = dp(12);
        int padV = dp(5);
        for (final String value : attr.getAttributesItem()) {
            TextView tv = new TextView(mContext);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, gap, gap);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padH, padV, padH, padV);
            tv.setBackgroundResource(R.drawable.sku_value_bg);
            tv.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sku_value_text));
            tv.setText(value);
            // The chip's selected and enabled flags drive its text colour through the
            // sku_value_text colour state list.
            tv.setSelected(value.equals(mSelected[row]));
            tv.setEnabled(isAvailable(row, value));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick reaches a disabled view too; an unavailable value stays unpicked.
                    if (v.isEnabled()) {
                        onValueClick(row, value);
                    }
                }
            });
            holder.values.addView(tv);
        }
    }

    private void onValueClick(int row, String value) {
        // Tapping the picked value clears the row, and any other value replaces the pick. Example:
        // the row holds Red; tapping Red leaves "", tapping Blue leaves Blue.
        boolean clearing = value.equals(mSelected[row]);
        mSelected[row] = clearing ? "" : value;
        // Every row is rebound, because a pick in one row changes which values are enabled in the
        // others.
        notifyDataSetChanged();
        if (mSKUInterface == null) {
            return;
        }
        // A copy, so later clicks do not change the array the listener was handed; rows without a
        // pick hold "".
        String[] attr = mSelected.clone();
        if (clearing) {
            mSKUInterface.uncheckAttribute(attr);
        } else {
            mSKUInterface.selectedAttribute(attr);
        }
    }

    /** Whether some SKU has this value in this row and the current picks of all other rows. */
    private boolean isAvailable(int row, String value) {
        for (ProductAttrsBean.StockProductBean sku : mStockProducts) {
            // valueOf gives null when the SKU has no value for this row's tab, and
            // value.equals(null) is false, so such a SKU is skipped.
            if (!value.equals(valueOf(sku, mAttributes.get(row).getTabID()))) {
                continue;
            }
            boolean matches = true;
            // The row itself and rows without a pick set no condition. Example: with Colour picked
            // as Red, size L stays enabled only if some SKU is both Red and L. Skipping the row
            // itself keeps other colours tappable when they fit the other picks.
            for (int r = 0; r < mSelected.length && matches; r++) {
                if (r != row && !TextUtils.isEmpty(mSelected[r])) {
                    matches = mSelected[r].equals(valueOf(sku, mAttributes.get(r).getTabID()));
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * The value the SKU gives for this tab id, with the first match winning; null when it has no
     * product info or no entry for the tab.
     */
    private static String valueOf(ProductAttrsBean.StockProductBean sku, int tabID) {
        if (sku.getProductInfo() != null) {
            for (ProductAttrsBean.StockProductBean.ProductInfoBean info : sku.getProductInfo()) {
                if (info.getTabID() == tabID) {
                    return info.getTabValue();
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mAttributes.size();
    }

    /**
     * Holds one row's name label and the FlowLayout its value chips go into.
     */
    static class AttrHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final FlowLayout values;

        AttrHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_attr_name);
            values = (FlowLayout) itemView.findViewById(R.id.fl_attr_values);
        }
    }
}
