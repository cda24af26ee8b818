/*
 * Shows one order's details. initViews reads the order id and the extras to forward from the
 * intent, then asks OrderDetailsServer for the order; every server reply comes back through
 * dataCallBack, which branches on the sub-module. The details reply fills the screen through
 * initViews(OrderDetailBean): prices, address, goods list, status buttons and creation time, plus
 * a countdown for pending orders. Button clicks start payment or cancellation on the other two
 * servers, whose replies also land in dataCallBack. The countdown timer is the only state kept
 * after a reply, and it is cancelled in onDestroy.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.OrderListItemAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.MyOrderItem;
import com.peldetix.customer.model.OrderDetailBean;
import com.peldetix.customer.model.bean.AddressBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.CancelOrderServerImpl;
import com.peldetix.customer.server.impl.OrderDetailsServer;
import com.peldetix.customer.server.impl.OrderPayServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.money_coupon)
    TextView moneyCoupon;
    @BindView(R.id.money_jf)
    TextView moneyJf;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.money_freight)
    TextView moneyFreight;
    @BindView(R.id.money_real)
    TextView moneyReal;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    @BindView(R.id.btn_to_delete)
    Button btnToDelete;
    @BindView(R.id.btn_to_cancel)
    Button btnToCancel;
    @BindView(R.id.btn_to_buy_again)
    Button btnToBuyAgain;
    @BindView(R.id.btn_check_logistic)
    Button btnCheckLogistic;
    @BindView(R.id.btn_confirm_receive)
    Button btnConfirmReceive;
    @BindView(R.id.btn_to_comment)
    Button btnToComment;
    @BindView(R.id.invoiceType)
    TextView invoiceType;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.btn_to_service)
    Button btnToService;
    @BindView(R.id.btn_to_remind)
    Button btnToRemind;

    @BindView(R.id.money_amount)
    TextView moneyAmount;


    /**
     * Each server is built when the activity instance is constructed, with this activity as the
     * callback that receives its reply and with bindToLifecycle() from the base class.
     */
    private OrderDetailsServer orderDetailsServer = new OrderDetailsServer(this, bindToLifecycle());
    private OrderPayServerImpl orderPayServer = new OrderPayServerImpl(this, bindToLifecycle());
    private CancelOrderServerImpl cancelOrderServer = new CancelOrderServerImpl(this, bindToLifecycle());

    private Context context;

    /**
     * These intent extras are kept only to be forwarded unchanged to OrderPjActivity; orderID is
     * also sent with the detail, pay and cancel requests.
     */
    private String orderID,orderName,orderImg,orderNum,skuID,merchantID;

    @BindView(R.id.ps)
    TextView ps;
    /**
     * Created only for pending orders, so it stays null otherwise; onDestroy checks for that.
     */
    private TimeCount timer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        context = this;
        orderID = getIntent().getStringExtra("orderID");
        merchantID = getIntent().getStringExtra("merchantID");
        skuID = getIntent().getStringExtra("sku_id");
        orderImg = getIntent().getStringExtra("img_url");
        orderName = getIntent().getStringExtra("order_name");
        orderNum = getIntent().getStringExtra("order_num");
        mTitle.setText("订单详情");
        // The screen is filled later, when the reply reaches dataCallBack with the order_details
        // sub-module.
        orderDetailsServer.orderDetails(orderID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dfk_detail;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.e("[order-details]"+result);
        // Each branch judges success by the raw reply containing the text success anywhere,
        // checked before any parsing.
        if (subModule.equals(Constants.ModuleType.SUB_Module.cancel_order)){
            if (result.contains("success")){
                // A successful cancel closes the detail screen.
                finish();
            }else {
                showToast("取消订单失败");
            }
        }else if (subModule.equals(Constants.ModuleType.SUB_Module.pay)) {
            //获取到的支付链接 交给支付页面
            try {
                NiceLog.e("[pay]"+result);
                JSONObject jsonObject = new JSONObject(result);
                if (result.contains("success")) {
                    // The value under success is taken as the payment URL; optString gives an
                    // empty string when it is missing, so nothing opens then.
                    String url = jsonObject.optString("success");
                    if (!TextUtils.isEmpty(url)) {

                        NiceLog.d("获取到的支付链接：" + url);
                        startActivity(PayActivity.newIntent(this, url));

                    }
                }else {
                    // A reply without an error object makes getJSONObject throw JSONException,
                    // which the catch below only prints, so no toast is shown.
                    String error = jsonObject.getJSONObject("error").getString("message");
                    showToast(error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (subModule.equals(Constants.ModuleType.SUB_Module.order_details)) {
            if (result.contains("success")) {
                //解析
                GeneralParser<RespBean<OrderDetailBean>> parser = new GeneralParser<>();
                RespBean<OrderDetailBean> respBean = parser.parser(result, new TypeToken<RespBean<OrderDetailBean>>() {
                }.getType(), this);
                OrderDetailBean orderDetailBean = respBean.getSuccess();
                // Fills the screen from the parsed order through the overload below.
                initViews(orderDetailBean);
            }

        }
    }

    private void initViews(OrderDetailBean orderDetailBean) {
        List<MyOrderItem> items = new ArrayList<>();

        //积分 优惠券
        String coupons = orderDetailBean.getCouponDiscount();
        moneyCoupon.setText("-￥"+coupons);

        //收货地址
        AddressBean add = orderDetailBean.getDeliveryAddress();


        long score = orderDetailBean.getPointsDeduction();
        if (score!=0) {
            // The deduction is divided by 100 for display, so 250 shows -￥2.5; the double prints
            // without padding to two decimals, unlike the zero branch.
            moneyJf.setText("-￥" + score/100.0);
        }else{
            moneyJf.setText("￥0.00");
        }



        StringBuilder sb = new StringBuilder();
        // Without an address, the name and phone keep their layout text and the address line is
        // set empty; a null part of a present address is appended as the text null.
        if (add!=null){
            tvName.setText(add.getConsignee());
            tvPhone.setText(add.getMobile());
            sb.append(add.getProvinceName()).append(add.getCityName()).append(add.getSuburbName()).append(add.getUnitDetail());
        }

        tvAddress.setText(sb.toString());

        //加载商品列表
        List<MyOrderItem> list= orderDetailBean.getItems();
        //总金额
        double total = calculateTotal(list);

        OrderListItemAdapter adapter = new OrderListItemAdapter(list,context);
        lvGoods.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        lvGoods.setAdapter(adapter);

        //发票
        if (orderDetailBean.getInvoice()==null){
            // With no invoice the whole invoice row is hidden; otherwise only the type text is
            // set.
            rl_invoice.setVisibility(View.GONE);
        }else{
            invoiceType.setText(orderDetailBean.getInvoice().getType());
        }

        //备注
        comment.setText(orderDetailBean.getComments());

        //商品总价金额, 运费
        moneyAmount.setText("￥" + Math.round(total * 100) / 100.0);
        // The goods amount set just before this line is rounded to cents: 12.345 times 100 is
        // 1234.5, which rounds to 1235 and divides back to 12.35.
        moneyFreight.setText("￥"+orderDetailBean.getDeliveryCost());
        //实际支付
        moneyReal.setText("￥"+orderDetailBean.getPayment());

        //状态
        String status = orderDetailBean.getStatus();
        //待支付
        if ("pending".equals(status) || "failed".equals(status)) {
            // Pending and failed orders both get the pay and service buttons made visible, but
            // only pending orders get the countdown further down.
            orderStatus.setText("待支付");
            btnToPay.setVisibility(View.VISIBLE);
            btnToService.setVisibility(View.VISIBLE);
        }
        else if ("canceled".equals(status)) {
            // Canceled, success and any unknown status make no button visible here.
            orderStatus.setText("已取消");
            //支付完成
        }else if ("success".equals(status)) {
            orderStatus.setText("待发货");

            //已完成
        }else if ("done".equals(status)) {
            orderStatus.setText("已完成");
            // The comment button needs a sku id from the intent; a null or empty one leaves it as
            // the layout has it.
            if (skuID!=null&&!"".equals(skuID)) {
                btnToComment.setVisibility(View.VISIBLE);
            }
        }
        //待收货
        else if ("shipped".equals(status)) {
            orderStatus.setText("待收货");
            btnConfirmReceive.setVisibility(View.VISIBLE);
        }

        //订单号显示
        orderNo.setText(String.format("%08d",Integer.valueOf(orderDetailBean.getId())));

        //时间
        List<Integer> createAt = orderDetailBean.getCreateAt();
        // The order number above is zero-padded to eight digits, so id 123 shows 00000123; a
        // non-numeric id throws NumberFormatException.
        StringBuilder sb1 = new StringBuilder();
        // The creation time joins the list values in order: six values v0 to v5 become v0-v1-v2
        // v3:v4:v5, each printed without zero padding.
        for (int i=0;i<createAt.size();i++){
            sb1.append(createAt.get(i));
            if (i<2)sb1.append("-");
            if (i==2)sb1.append(" ");
            if (i>2&&i<createAt.size()-1) sb1.append(":");
        }
        orderCreateTime.setText(sb1.toString());


        //待付款 提醒信息
        if (orderDetailBean.getStatus().equals("pending")) {
            // The hint is shown only for pending orders, not failed ones.
            ps.setVisibility(View.VISIBLE);

            List listTime = orderDetailBean.getCreateAt();
            long endTime = DateUtil.getHtoMinute2(listTime);
            long nowTime = System.currentTimeMillis()/1000;

            // endTime from DateUtil is compared with the current time in whole seconds, so the gap
            // is turned into milliseconds; a gap of 90 seconds gives a 90000 ms countdown ticking
            // each second. If the gap is zero or negative, CountDownTimer calls onFinish at once
            // and the hint reads as closed.
            timer = new TimeCount((endTime - nowTime)*1000, 1000);
            timer.start();
        }

    }

    /**
     * Sums the lines: a combo adds each of its skus' combo price times the sku's count in the
     * combo, any other item parses its salesPrice string; each line is times its quantity. Every
     * item needs a non-null type,
     * and a salesPrice that is not a number throws NumberFormatException.
     */
    private double calculateTotal(List<MyOrderItem> datas) {
        double total = 0.0;
        for(MyOrderItem myOrderItem : datas){
            if (myOrderItem.getItem().getType().equals("combo")){
                MyOrderItem.Item item = myOrderItem.getItem();
                List<ComProductBean> comProductBeans = item.getSkus();
                for (ComProductBean comProductBean:comProductBeans) {
                    // For example, a combo price of 5.0 for a sku counted 2 in the combo, with the
                    // order line quantity 3, adds 30.0.
                    total+=comProductBean.getComboPrice() * comProductBean.getQuantity() * Integer.parseInt(myOrderItem.getQuantity());
                }
            }else {
                MyOrderItem.Item item = myOrderItem.getItem();
                // A salesPrice of "9.9" with quantity "2" adds 19.8, subject to double rounding.
                total += Double.parseDouble(item.getSalesPrice()) * Integer.parseInt(myOrderItem.getQuantity());
            }
        }
        return total;
    }

    @Override
    public void showError(String msg) {
        // Failures from any of the three servers end here and are handed to checkALogin.
        checkALogin(msg);
    }

    @OnClick({R.id.img_left, R.id.btn_to_pay, R.id.btn_to_delete, R.id.btn_to_cancel, R.id.btn_to_buy_again, R.id.btn_check_logistic, R.id.btn_confirm_receive, R.id.btn_to_comment, R.id.btn_to_service, R.id.btn_to_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.btn_to_pay:
                // The reply returns to the pay branch of dataCallBack, which opens PayActivity
                // with the returned URL.
                orderPayServer.pay(orderID);
                break;
            case R.id.btn_to_delete:
                break;
            case R.id.btn_to_cancel:
                // Nothing is sent until the dialog's confirm listener runs; the reply then reaches
                // the cancel_order branch, which closes this screen on success.
                FastDialogUtils.getInstance().createCustomDialog(this, "确定取消吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrderServer.cancelOrder(orderID);
                    }
                });
                break;
            case R.id.btn_to_buy_again:
                break;
            case R.id.btn_check_logistic:
                break;
            case R.id.btn_confirm_receive:
                break;
            case R.id.btn_to_comment:
                // Forwards the extras kept in initViews, then finishes so that going back does not
                // return to this detail screen.
                startActivity(new Intent(this, OrderPjActivity.class).putExtra("orderID",orderID).putExtra("img_url",orderImg).putExtra("order_name",orderName).putExtra("order_num",orderNum).putExtra("sku_id",skuID).putExtra("merchantID",merchantID));
                finish();
                break;
            case R.id.btn_to_service:
                // Opens a RongIM customer-service chat with this id and title.
                RongIM.getInstance().startCustomerServiceChat(this, "YOUR_KEFU_ID", "客服", null);
                break;
            case R.id.btn_to_remind:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would write into ps after destroy; timer is null for
        // orders that are not pending.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can write to the ps view of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ps.setText("订单已关闭");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // On each one-second tick, the remaining milliseconds are formatted by
            // DateUtil.formatDuring.
            String time = com.peldetix.customer.uitls.DateUtil.formatDuring(millisUntilFinished);
            ps.setText("订单剩余"+time+"自动关闭");
        }

    }
}
