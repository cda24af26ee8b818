/*
 * Shows an order detail screen whose view fields are bound from layout activity_dfk_detail by
 * YwchDetailActivity_ViewBinding. initViews titles the top bar, fills list from getMedicine and
 * attaches a SimpleGoodsAdapter over it to the lvGoods RecyclerView. Clicks on the buy-again,
 * logistics and comment buttons all arrive at onViewClicked, which picks a branch by view id. The
 * bound fields must be set before initViews runs, since it uses mTitle and lvGoods straight away.
 */
package com.peldetix.customer.views.activitys;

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
import com.peldetix.customer.model.bean.GoodsBean;

import java.util.ArrayList;

public class YwchDetailActivity extends AbsBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.order_status)
    TextView orderStatus; //订单状态
    @BindView(R.id.ps)
    TextView ps; //配送信息
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods; //商品信息
    @BindView(R.id.pay_way)
    TextView payWay; //支付方式
    @BindView(R.id.payway)
    RelativeLayout payway;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.money_amount)
    TextView moneyAmount; //商品总金额
    @BindView(R.id.money_freight)
    TextView moneyFreight; //运费
    @BindView(R.id.money_coupon)
    TextView moneyCoupon; //优惠券
    @BindView(R.id.money_jf)
    TextView moneyJf; //积分抵扣
    @BindView(R.id.money_real)
    TextView moneyReal; //实际支付金额
    @BindView(R.id.order_no)
    TextView orderNo; //订单编号
    @BindView(R.id.order_create_time)
    TextView orderCreateTime; //创建时间
    @BindView(R.id.order_pay_time)
    TextView orderPayTime; //付款时间
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.order_send_time)
    TextView orderSendTime; //发货时间
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.order_deal_time)
    TextView orderDealTime; //完成时间
    @BindView(R.id.ll_deal)
    LinearLayout llDeal;
    @BindView(R.id.btn_to_delete)
    Button btnToDelete;
    @BindView(R.id.btn_to_buy_again)
    Button btnToBuyAgain;
    @BindView(R.id.btn_check_logistic)
    Button btnCheckLogistic;
    @BindView(R.id.btn_to_comment)
    Button btnToComment;
    /**
     * Created in initViews; null before that call.
     */
    private SimpleGoodsAdapter adapter;
    /**
     * initViews replaces this empty list with the one from getMedicine, and the adapter is built
     * from that replacement.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Throws NullPointerException if the view binding has not run yet, because only the
        // binding sets mTitle.
        mTitle.setText("订单详情");

        list = getMedicine();
        adapter = new SimpleGoodsAdapter(this,list,0);
        lvGoods.setAdapter(adapter);
    }

    // TODO: 商品列表
    private ArrayList<GoodsBean> getMedicine(){
        // Builds a new list on each call; the three entries carry identical name, image, price and
        // count values.
        ArrayList<GoodsBean> medicine = new ArrayList<>();
        medicine.add(new GoodsBean("商品名称1","http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));
        medicine.add(new GoodsBean("商品名称1","http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));
        medicine.add(new GoodsBean("商品名称1","http://www.shop.example/xtys_server_upload/temp/1497583769773_535788.jpg","588.00","999"));

        return medicine;
    }

    @Override
    protected int getLayoutId() {
        // Every id that YwchDetailActivity_ViewBinding requires must exist in this layout, or
        // binding throws IllegalStateException when the screen opens.
        return R.layout.activity_dfk_detail;
    }

    /**
     * Only these three ids are routed here; btn_to_delete is bound as a field but gets no
     * listener. Each case just breaks, so a click changes nothing.
     */
    @OnClick({R.id.btn_to_buy_again, R.id.btn_check_logistic, R.id.btn_to_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_buy_again:
                break;
            case R.id.btn_check_logistic:
                break;
            case R.id.btn_to_comment:
                break;
        }
    }
}
