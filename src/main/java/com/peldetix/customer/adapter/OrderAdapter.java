/*
 * Shows a list of orders, one card per OrderBean, with an order number, a status label, a nested
 * list of the order's items, totals and a row of action buttons. onBindViewHolder turns the
 * order's status string and the shelf state of its items into label text, button visibility and
 * click handling. Pay, cancel and confirm clicks go to the MyBtnOnClickListener given to
 * setListener, passing the order id and the clicked button, whose tag set in the holder tells them
 * apart. refresh, addAll and clear change the shared list in place and then redraw every row.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.listener.BtnOnClickListener;
import com.peldetix.customer.model.MyOrderItem;
import com.peldetix.customer.model.OrderBean;
import com.peldetix.customer.views.activitys.OrderDetailActivity;
import com.peldetix.customer.views.widgets.MyLinearLayout;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolderHeader> {
    private MyBtnOnClickListener myBtnOnClickListener;

    private Context context;
    /**
     * The caller's list is stored as given, and refresh, addAll and clear mutate it directly, so
     * the caller sees those changes too.
     */
    private List<OrderBean> data;
    private List<Button> btnList = new ArrayList<>();
    private BtnOnClickListener mBtnOnClickListener;

    public OrderAdapter(Context context, List<OrderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OrderAdapter.MyViewHolderHeader onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates the order card layout, and the holder binds its views in its
        // constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.item_allorder_header, null);
        MyViewHolderHeader holder = new MyViewHolderHeader(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolderHeader holder, int position) {
        final OrderBean orderBean = data.get(position);
        List<MyOrderItem> myOrderItems = data.get(position).getItems();
        String status = orderBean.getStatus();

        // Pads the id to eight digits after the order-number label, so id 123 shows as 00000123;
        // longer ids show in full.
        holder.tvAllOrderItemid.setText("订单编号："+ (String.format("%08d",orderBean.getId())));

        // pending and failed share the awaiting-payment label, success and shipped share the
        // awaiting-receipt label, and done and canceled each get their own. Any other status
        // blanks the label, so a reused row does not keep the previous order's text.
        if (status.equals("pending") || status.equals("failed")) {
            holder.tvAllOrderItemState.setText("待付款");
        } else if (status.equals("success") || status.equals("shipped")) {
            holder.tvAllOrderItemState.setText("待收货");
        } else if (status.equals("done")) {
            holder.tvAllOrderItemState.setText("已完成");
        } else if (status.equals("canceled")) {
            holder.tvAllOrderItemState.setText("已关闭");
        } else {
            holder.tvAllOrderItemState.setText("");
        }

        // A new nested adapter and layout manager are installed on every bind, so the inner list
        // always shows this order's items.
        OrderListItemAdapter orderListItemAdapter = new OrderListItemAdapter(myOrderItems, context);
        holder.rc_content.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        holder.rc_content.setAdapter(orderListItemAdapter);
        // Counts entries in the items list, not quantities: two entries read 共2件商品.
        holder.orderItemGoodsNumber.setText("共" + orderBean.getItems().size() + "件商品");
        // Two decimals, so a payment of 12.5 shows as ￥12.50; the delivery cost below is formatted
        // the same way.
        holder.orderItemTotal.setText("￥" + String.format("%.2f", orderBean.getPayment()));
        holder.orderFreight.setText("总价(含运费" + String.format("%.2f", orderBean.getDeliveryCost()) + ")");
        // 是否有下架的产品
        boolean off_shelf = false;
        // One item off the shelf is enough to change the whole card, so the loop breaks at the
        // first one found.
        for (MyOrderItem bean :
                myOrderItems) {
            if (!bean.getItem().isOnShelf()) {
                off_shelf = true;
                break;
            }
        }

        // When every item is on the shelf, done hides the button row. Otherwise the row shows, pay
        // and confirm are first reset to hidden because holders are reused, and then at most one
        // of them is shown by status. Canceled and unrecognised statuses leave both hidden while
        // the row stays visible.
        if (!off_shelf) {
            if (status.equals("done")) {
                holder.llButton.setVisibility(View.GONE);
            } else {
                holder.llButton.setVisibility(View.VISIBLE);
                holder.btnToPay.setVisibility(View.GONE);
                holder.btnConfirmReceive.setVisibility(View.GONE);
                if (status.equals("pending") || status.equals("failed")) {//待付款
                    holder.btnToPay.setVisibility(View.VISIBLE);
                    holder.btnConfirmReceive.setVisibility(View.GONE);
                } else if (status.equals("success") || status.equals("shipped")) {//待收货
                    holder.btnConfirmReceive.setVisibility(View.VISIBLE);
                    holder.btnToPay.setVisibility(View.GONE);
                } else if (status.equals("canceled")) {

                }
            }
            // Only cards whose items are all on the shelf open the order details on tap; the id is
            // sent as a string extra named orderID.
            holder.ll_rcy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderID = String.valueOf(orderBean.getId());
                    context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderID", orderID));
                }
            });
        } else {
            //否则就全部隐藏
            holder.llButton.setVisibility(View.GONE);
            // Clearing the listener matters because this holder may earlier have shown an
            // all-on-shelf order and would otherwise still open that order.
            holder.ll_rcy.setOnClickListener(null);
        }

        // Listeners are reattached on every bind, since a reused holder would otherwise report the
        // order it showed before. The callback gets the order id and the clicked view, whose tag
        // is "4" here.
        holder.btnConfirmReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myBtnOnClickListener != null) {
                    long orderID = orderBean.getId();
                    myBtnOnClickListener.btnClick((int) orderID, v);
                }
            }
        });

        // Pay uses the same callback and is told apart by its tag "0".
        holder.btnToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myBtnOnClickListener != null) {
                    long orderID = orderBean.getId();
                    myBtnOnClickListener.btnClick((int) orderID, v);
                }
            }
        });

        // Cancel reports the same way and is told apart by its tag "1".
        holder.btnToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myBtnOnClickListener != null) {
                    long orderID = orderBean.getId();
                    myBtnOnClickListener.btnClick((int) orderID, v);
                }
            }
        });
        holder.btnToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setListener(BtnOnClickListener listener) {
        mBtnOnClickListener = listener;
    }

    /**
     * The pay, cancel and confirm handlers check this field for null at click time, so setting it
     * after binding still takes effect for rows already shown.
     */
    public void setListener(MyBtnOnClickListener listener) {
        myBtnOnClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == data ? 0 : data.size();
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_allorder_state)
        TextView tvAllOrderItemState;
        @BindView(R.id.tv_item_allorder_orderid)
        TextView tvAllOrderItemid;
        @BindView(R.id.rcy_content)
        RecyclerView rc_content;
        @BindView(R.id.order_item_goods_number)
        TextView orderItemGoodsNumber;
        @BindView(R.id.order_item_total)
        TextView orderItemTotal;
        @BindView(R.id.tv_freight)
        TextView orderFreight;
        @BindView(R.id.btn_confirm_receive)
        Button btnConfirmReceive;
        @BindView(R.id.btn_to_comment)
        Button btnToComment;
        @BindView(R.id.btn_to_cancel)
        Button btnToCancel;
        @BindView(R.id.btn_to_pay)
        Button btnToPay;
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.ll_rcy)
        MyLinearLayout ll_rcy;

        public MyViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tags let one callback tell which button was clicked by reading the view's tag:
            // "0" pay, "1" cancel, "3" comment, "4" confirm.
            btnToPay.setTag("0");
            btnToCancel.setTag("1");
            btnToComment.setTag("3");
            btnConfirmReceive.setTag("4");
        }
    }

    /**
     * Receives the order id and the clicked button for pay, cancel and confirm clicks.
     */
    public interface MyBtnOnClickListener {
        void btnClick(int orderID, View view);
    }

    /**
     * 刷新数据，替换之前的数据
     */
    public void refresh(List<OrderBean> list) {

        // The size check only skips clearing a list that is already empty. data must be non-null
        // here, because addAll is called on it right after.
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        }
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addAll(List<OrderBean> list) {
        // Appends after the current rows; notifyDataSetChanged redraws every row, not just the new
        // range.
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Leaves the list empty before redrawing, so getItemCount returns zero afterward.
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

}
