/*
 * Shows an order-detail layout whose goods list is filled from three GoodsBean entries built in
 * getMedicine. Only the title and the goods list are set here, so the other bound fields keep what
 * the layout gives them. The delete button reaches onViewClicked through the binding class.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SimpleGoodsAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.bean.GoodsBean;

import java.util.ArrayList;

public class YqxDetailActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.cancel_why)
    TextView cancelWhy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.money_amount)
    TextView moneyAmount;
    @BindView(R.id.money_freight)
    TextView moneyFreight;
    @BindView(R.id.money_coupon)
    TextView moneyCoupon;
    @BindView(R.id.money_jf)
    TextView moneyJf;
    @BindView(R.id.money_real)
    TextView moneyReal;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.order_send_time)
    TextView orderSendTime;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.order_deal_time)
    TextView orderDealTime;
    @BindView(R.id.ll_deal)
    LinearLayout llDeal;
    @BindView(R.id.btn_to_delete)
    Button btnToDelete;

    private SimpleGoodsAdapter adapter;
    /**
     * initViews replaces this with the list from getMedicine, so the empty list set here is never
     * shown.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("订单详情");
        // getMedicine must run before the adapter is created, because the adapter takes this list.
        list = getMedicine();
        adapter = new SimpleGoodsAdapter(this,list,0);
        lvGoods.setAdapter(adapter);
    }
    /**
     * Each call builds a new list of three GoodsBean objects with identical field values, so
     * callers never share an instance.
     */
    private ArrayList<GoodsBean> getMedicine() {
        ArrayList<GoodsBean> beans = new ArrayList<>();
        beans.add(new GoodsBean( "商品名称1", "http://shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));
        beans.add(new GoodsBean("商品名称1", "http://shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));
        beans.add(new GoodsBean("商品名称1", "http://shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));
        return beans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dfk_detail;
    }

    @OnClick(R.id.btn_to_delete)
    public void onViewClicked() {
    }
}
