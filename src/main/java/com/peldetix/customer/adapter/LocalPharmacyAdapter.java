/*
 * Lists nearby shops in a RecyclerView, showing each shop's name along with its first product's
 * name, first spec value and inventory. The go view on each row hands that row's NearbyShop to the
 * GoListener the caller supplied, which decides what to do with it. Rows are inflated from
 * location_item_layout, and PharmacyHolder binds their views through ButterKnife.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.NearbyShop;

import java.util.ArrayList;
import java.util.List;

public class LocalPharmacyAdapter extends RecyclerView.Adapter<LocalPharmacyAdapter.PharmacyHolder> {

    /**
     * Kept by reference; the constructor argument replaces this default empty list.
     */
    List<NearbyShop> localShop = new ArrayList<>();
    Context context;
    /**
     * May be null, in which case taps on the go view do nothing.
     */
    GoListener listener;

    public LocalPharmacyAdapter(List<NearbyShop> localShop, Context context,GoListener listener) {
        this.localShop = localShop;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public PharmacyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PharmacyHolder(LayoutInflater.from(context).inflate(R.layout.location_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PharmacyHolder holder, int position) {
        final NearbyShop item = localShop.get(position);
        holder.shopName.setText(item.getName());
        List<NearbyShop.Item> bean = item.getItems();
        // When a shop has no items, the product, spec and inventory texts are cleared.
        if (bean != null && bean.size() != 0) {
            holder.productName.setText(bean.get(0).getName());
            // Only the first item and its first spec are shown. That item's specs must hold at
            // least one entry of type NearbyShop.Item.Spec, or this line throws. An inventory of
            // 12 shows as "库存(12)".
            holder.skuName.setText(((NearbyShop.Item.Spec) bean.get(0).getSpecs().get(0)).getValue());
            holder.skuInventory.setText("库存(" + bean.get(0).getInventory() + ")");
        } else {
            holder.productName.setText("");
            holder.skuName.setText("");
            holder.skuInventory.setText("");
        }
        // A new listener is set on every bind so that a recycled row reports the shop it now
        // shows. The item is final so the anonymous class can capture it.
        holder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.goMap(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return localShop.size();
    }


    public interface GoListener{
        void goMap(NearbyShop item);
    }

    class PharmacyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.sku_name)
        TextView skuName;
        @BindView(R.id.sku_inventory)
        TextView skuInventory;
        @BindView(R.id.tv_go)
        TextView tvGo;

        public PharmacyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
