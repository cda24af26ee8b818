/*
 * Shows the details of an order awaiting payment: order info, a goods list, amounts, an invoice
 * check box, and pay, cancel and service buttons. The goods come from the fixed sample in
 * getMedicine. Checking the invoice box opens an invoice input dialog. Views come from the fields
 * annotated with @BindView, and clicks are routed through onViewClicked.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.peldetix.customer.dialog.InvoiceInputDialog;
import com.peldetix.customer.model.bean.GoodsBean;

import java.util.ArrayList;

/**
 * 待付款详情
 */

public class DfkDetailActivity extends AbsBaseActivity {
    /**
     * Fields filled by view binding from the activity layout; init reads them, so binding must
     * finish before initViews runs.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.app_bar_layout)
    LinearLayout appBarLayout;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.money_amount)
    TextView moneyAmount;
    @BindView(R.id.money_jf)
    TextView moneyJf;
    @BindView(R.id.money_coupon)
    TextView moneyCoupon;
    @BindView(R.id.money_freight)
    TextView moneyFreight;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.money_real)
    TextView moneyReal;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.payway)
    RelativeLayout payway;
    @BindView(R.id.btn_to_cancel)
    Button btnToCancel;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    @BindView(R.id.cancel_why)
    TextView cancelWhy;
    @BindView(R.id.btn_to_service)
    Button btnToService;


    private SimpleGoodsAdapter adapter;
    private ArrayList<GoodsBean> list = new ArrayList();
    /**
     * Holds this activity so the check-box listener, an anonymous class, can pass it to the dialog
     * as its Context.
     */
    private Context context;

    public void init() {

        context = this;
        mTitle.setText("订单详情");
        list = getMedicine();

        adapter = new SimpleGoodsAdapter(this, list, 1);
        lvGoods.setAdapter(adapter);

        // Only checking the box opens a dialog, and each check creates a new one. Unchecking does
        // nothing, and no invoice data is read back here.
        cbInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The dialog is built with the custom_dialog_style theme from resources.
                    InvoiceInputDialog invoiceDialog = new InvoiceInputDialog(context, R.style.custom_dialog_style);
                    invoiceDialog.show();
                }
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }


    /**
     * Returns the same three identical sample goods as the confirm-receipt screen, rebuilt on each
     * call.
     */
    private ArrayList<GoodsBean> getMedicine() {
        ArrayList beans = new ArrayList();
        beans.add(new GoodsBean("商品名称1", "http://img.shop.example/upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        beans.add(new GoodsBean("商品名称1", "http://img.shop.example/upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        beans.add(new GoodsBean("商品名称1", "http://img.shop.example/upload/temp/1497583769773_535788.jpg", "588.00", "999"));
        return beans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dfk_detail;
    }

    /**
     * Routes clicks from the four listed views by id; the back arrow closes the screen.
     */
    @OnClick({R.id.img_left, R.id.payway, R.id.btn_to_pay, R.id.btn_to_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.payway:
                break;
            case R.id.btn_to_pay:
                break;
            case R.id.btn_to_cancel:
                break;
        }
    }
}
