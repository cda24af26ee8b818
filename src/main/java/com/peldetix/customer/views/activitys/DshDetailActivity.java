/*
 * Shows an order's detail screen: init sets the title and fills lvGoods through
 * SimpleGoodsAdapter, and the logistics button opens a LogisticsDialog.
 * DshDetailActivity_ViewBinding assigns the @BindView fields. It also forwards clicks on the three
 * buttons named in @OnClick to onViewClicked, so the fields must be bound before initViews calls
 * init. The goods come from getMedicine, which builds the same three fixed GoodsBean entries on
 * every call rather than reading any order data.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SimpleGoodsAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.dialog.LogisticsDialog;
import com.peldetix.customer.model.StatusBean;
import com.peldetix.customer.model.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货详情
 */
public class DshDetailActivity extends AbsBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.ps)
    TextView ps;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.payway)
    RelativeLayout payway;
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
    @BindView(R.id.btn_to_buy_again)
    Button btnToBuyAgain;
    @BindView(R.id.btn_check_logistic)
    Button btnCheckLogistic;
    @BindView(R.id.btn_confirm_receive)
    Button btnConfirmReceive;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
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
    @BindView(R.id.btn_to_remind)
    Button btnToRemind;
    @BindView(R.id.btn_to_comment)
    Button btnToComment;
    @BindView(R.id.btn_to_cancel)
    Button btnToCancel;
    @BindView(R.id.btn_to_service)
    Button btnToService;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;

    /**
     * Goods handed to the adapter in init; each call to init replaces it with a freshly built
     * list.
     */
    private ArrayList<GoodsBean> list;
    private SimpleGoodsAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int getLayoutId() {
        // Every id that DshDetailActivity_ViewBinding looks up must exist in this layout with the
        // expected view type, or binding throws.
        return R.layout.activity_dfk_detail;
    }

    /**
     * Sets the title and fills lvGoods; initViews runs it.
     */
    public void init() {
        mTitle.setText("订单详情");
        list = new ArrayList<>();
        list = getMedicine();
        adapter = new SimpleGoodsAdapter(this, list, 2);
        lvGoods.setAdapter(adapter);
    }

    /**
     * Builds a new list on each call holding three identical GoodsBean entries made from fixed
     * strings; nothing here depends on the order being shown.
     */
    private ArrayList<GoodsBean> getMedicine() {
        ArrayList<GoodsBean> beans = new ArrayList<>();
        beans.add(new GoodsBean("商品名称1", "http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        beans.add(new GoodsBean("商品名称1", "http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        beans.add(new GoodsBean("商品名称1", "http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        return beans;
    }

    /**
     * Only these three ids reach this method. Buttons such as btnToPay or btnToDelete are bound as
     * fields but get no click listener from the binding class.
     */
    @OnClick({R.id.btn_to_buy_again, R.id.btn_check_logistic, R.id.btn_confirm_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_buy_again:
                break;
            case R.id.btn_check_logistic:
                // Each click builds its own dialog with custom_dialog_style, shows it, and only
                // then registers both listeners on that instance.
                final LogisticsDialog logistics = new LogisticsDialog(this, R.style.custom_dialog_style);
                if (!logistics.isShowing())
                    logistics.show();
                // Closing action: dismisses this dialog instance, which the listener captures,
                // hence the final local.
                logistics.disappear(new View.OnClickListener() {// 弹窗消失
                    @Override
                    public void onClick(View v) {
                        logistics.dismiss();
                    }
                });
                // Inner action opens LogisticsMessageActivity; this listener does not call dismiss
                // itself.
                logistics.goTo(new View.OnClickListener() {// 弹窗内部监听事件
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DshDetailActivity.this, LogisticsMessageActivity.class));
                    }
                });
                break;
            case R.id.btn_confirm_receive:

                break;
        }
    }

    private List<StatusBean> getLogistics() {
        return null;
    }
}
