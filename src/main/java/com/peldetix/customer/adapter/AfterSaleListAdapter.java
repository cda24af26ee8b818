/*
 * RecyclerView adapter that shows after-sale records. Each row gets the service number and status,
 * then one of two layouts. Records that have a goods list show a nested SimpleGoodsAdapter list
 * and a details button that opens ServiceDetailActivity. Other records show a single goods-item
 * layout with a red button. Rows come from item_service and are bound through ServiceViewHolder,
 * whose fields ButterKnife fills.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.AfterSaleBean;
import com.peldetix.customer.views.activitys.ServiceDetailActivity;

import java.util.List;

public class AfterSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<AfterSaleBean> data;

    public AfterSaleListAdapter(List<AfterSaleBean> children, Context context) {
        data = children;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so an id follows the slot rather than the record.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.item_service, null);
        ServiceViewHolder holder = new ServiceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AfterSaleBean bean = data.get(position);
        // onCreateViewHolder only ever returns a ServiceViewHolder, so this check passes for every
        // holder it creates.
        if (holder instanceof ServiceViewHolder) {
            ((ServiceViewHolder) holder).tvItemAllorderOrderid.setText("售后编号：" + bean.getAfterSaleNo());
            ((ServiceViewHolder) holder).tvItemAllorderState.setText(bean.getStatus());

            // Both branches set the visibility of rlList and llItem, so a recycled row never keeps
            // the other record kind's layout showing.
            if (bean.isHasList()) {
                ((ServiceViewHolder) holder).rlList.setVisibility(View.VISIBLE);
                ((ServiceViewHolder) holder).llItem.setVisibility(View.GONE);
                ((ServiceViewHolder) holder).afterSaleGroup.setAdapter(new SimpleGoodsAdapter(context, bean.getBeanList(),2));
                ((ServiceViewHolder) holder).btnCheckDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent carries no extras, so the detail screen is not told which
                        // record was tapped.
                        context.startActivity(new Intent(context, ServiceDetailActivity.class));
                    }
                });

            } else {
                bean.getBean();
                ((ServiceViewHolder) holder).llItem.setVisibility(View.VISIBLE);
                ((ServiceViewHolder) holder).rlList.setVisibility(View.GONE);


                ((ServiceViewHolder) holder).btnRedCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        }

    }

    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    class ServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_allorder_orderid)
        TextView tvItemAllorderOrderid;
        @BindView(R.id.tv_item_allorder_state)
        TextView tvItemAllorderState;
        @BindView(R.id.item_goods_img)
        ImageView itemGoodsImg;
        @BindView(R.id.item_goods_name)
        TextView itemGoodsName;
        @BindView(R.id.item_goods_number)
        TextView itemGoodsNumber;
        @BindView(R.id.item_goods_desc)
        TextView itemGoodsDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.after_sale_group)
        RecyclerView afterSaleGroup;
        @BindView(R.id.btn_check_details)
        Button btnCheckDetails;
        @BindView(R.id.rl_list)
        RelativeLayout rlList;//图片列表
        @BindView(R.id.btn_red_cancel)
        Button btnRedCancel;//红色按钮
        @BindView(R.id.layout_goods_item)
        LinearLayout llItem;//列表项

        public ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
