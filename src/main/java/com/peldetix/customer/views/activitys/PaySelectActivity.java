/*
 * Checkout screen for one order: initViews reads the order id and price from the intent and shows
 * the price, and the radio group keeps payWay at "wx" or "other". The next button either hands a
 * PayOrder to the Mob WeChat pay API, or shows a progress dialog and asks payServer to pay the
 * order id. For the server path the reply comes back through dataCallBack, or through showError if
 * the request fails. dataCallBack opens PayActivity with the returned url and closes this screen,
 * or shows the server's error message as a toast.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.impl.OrderPayServerImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.views.widgets.NestRadioGroup;
import com.mob.paysdk.MobPayAPI;
import com.mob.paysdk.OnPayListener;
import com.mob.paysdk.PayOrder;
import com.mob.paysdk.PayResult;
import com.mob.paysdk.PaySDK;
import com.mob.paysdk.WXPayAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySelectActivity extends AbsBaseActivity  implements
        NestRadioGroup.OnCheckedChangeListener, IViewCallBack{

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rg_pay_way)
    NestRadioGroup rgWay;
    @BindView(R.id.price)
    TextView tvPrice;
    /**
     * Holds "wx" or "other". doClick compares these exact strings, so a new payment option needs
     * both a case in onCheckedChanged and a branch in doClick.
     */
    String payWay;
    /**
     * Built in initViews with this activity as its IViewCallBack, so its results arrive in
     * dataCallBack and showError.
     */
    private OrderPayServerImpl payServer;
    private String price;
    private String id;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("收银台");
        // The default matches the button checked on the next line. The listener is attached only
        // after that check, so payWay is set here directly rather than through onCheckedChanged.
        payWay = "wx";
        rgWay.check(R.id.rb_wx);
        rgWay.setOnCheckedChangeListener(this);

        // getStringExtra returns null for a missing extra, and the price text then reads "￥null".
        // The price is parsed only on the WeChat path.
        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        tvPrice.setText("￥"+price);

        payServer = new OrderPayServerImpl(this, bindToLifecycle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_select;
    }



    @OnClick({R.id.img_left,R.id.next})
    void doClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.next:
                // The WeChat path uses the local Mob pay SDK only: no progress dialog is shown and
                // payServer is not called.
                if (payWay.equals("wx")) {
                    ToastUtil.showMessage("微信支付");

                    PayOrder order = new PayOrder();
                    order.setOrderNo(id);
                    // The price string is scaled by 100 to the integer amount the SDK takes. For
                    // example "12.50" gives 1250. The product is rounded to the nearest cent, and a null or
                    // non-numeric price throws NumberFormatException.
                    int intPrice = Math.round(100*Float.valueOf(price));
                    order.setAmount(intPrice);
                    order.setSubject("支付标题");
                    order.setBody("支付主体");

                    WXPayAPI wxpay = PaySDK.createMobPayAPI(WXPayAPI.class);
                    wxpay.pay(order, new OnPayListener<PayOrder>() {
                        @Override public boolean onWillPay(String orderNo, PayOrder order, MobPayAPI mobPayAPI) {
                            return false;
                        }
                        @Override
                        public void onPayEnd(PayResult payResult, PayOrder order, MobPayAPI mobPayAPI) {
                        }
                    });
                } else if (payWay.equals("other")) {

                    // The dialog shown here is dismissed first thing in dataCallBack and in
                    // showError, whichever the server call reaches.
                    FastDialogUtils.getInstance().createProgressDialog(this, null);
                    payServer.pay(id);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Any other checked id leaves payWay unchanged.
        switch (checkedId) {
            case R.id.rb_wx:
                payWay = "wx";
                break;
            case R.id.rb_other:
                payWay = "other";
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("[pay]" + result);
        // The dialog is dismissed for every callback, even one whose subModule is not pay.
        // Callbacks for other subModules are otherwise ignored.
        FastDialogUtils.getInstance().dismissDialog();
        if (subModule == Constants.ModuleType.SUB_Module.pay) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The test is on the "success" key, so only a body with that key selects this
                // branch. An empty url then does nothing and the screen stays open.
                if (jsonObject.has("success")) {
                    String url = jsonObject.optString("success");
                    if (!TextUtils.isEmpty(url)) {
                        NiceLog.d("获取到的支付链接：" + url);
                        startActivity(PayActivity.newIntent(PaySelectActivity.this, url));
                        finish();
                    }
                } else {
                    // With no "success" key the reply is read as an error. If there is no "error"
                    // object either, nothing is shown.
                    JSONObject object = jsonObject.optJSONObject("error");
                    if (object != null) {
                        // getString throws JSONException when "message" is absent. The catch below
                        // logs it and shows a toast.
                        final String errorMeassage = object.getString("message");
                        // The toast is posted with runOnUiThread so it runs on the UI thread
                        // whatever thread delivers the callback. The message is captured in a
                        // final local for the Runnable.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(errorMeassage);
                            }
                        });
                    }
                }

            } catch (JSONException e) {
                NiceLog.e("数据异常!");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("数据异常!");
                    }
                });
            }
        }
    }

    @Override
    public void showError(String error) {
        FastDialogUtils.getInstance().dismissDialog();
        // Clears the progress dialog, then passes the error to checkALogin in the base class.
        checkALogin(error);
    }
}
