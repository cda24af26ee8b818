/*
 * Drives the order confirmation screen: it loads the order preview, the default address and the
 * points balance, then prices the order and submits it for payment. initViews picks a preview
 * request from the "from" extra and the static query strings that newIntent stored. Every server
 * object is created with this activity as its callback, so all responses arrive in dataCallBack,
 * which branches on module and subModule. The preview response fills the item list and
 * temTotalPrice, then requests coupons. The coupon response sets temFinalPrice and the
 * free-shipping state, which the points and invoice dialogs later adjust. A submit response with
 * an order id starts payment, and a payment URL opens PayActivity.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.BuildOrderAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.dialog.IntegralInputDialog;
import com.peldetix.customer.dialog.InvoiceInputDialog;
import com.peldetix.customer.model.CouponBean;
import com.peldetix.customer.model.InvoiceBean;
import com.peldetix.customer.model.ScoreBean;
import com.peldetix.customer.model.bean.AddressBean;
import com.peldetix.customer.model.bean.ComBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.PreparOrderBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.model.bean.ShopCarSKUBean;
import com.peldetix.customer.model.bean.req.OrderItem;
import com.peldetix.customer.server.impl.GetAddressImpl;
import com.peldetix.customer.server.impl.GetCouponListWithProductServerImpl;
import com.peldetix.customer.server.impl.GetDefaultAddressImpl;
import com.peldetix.customer.server.impl.GetIntegrationServerImpl;
import com.peldetix.customer.server.impl.GetInvoiceServerImpl;
import com.peldetix.customer.server.impl.NewOrdeFromDetailPageCarServerImpl;
import com.peldetix.customer.server.impl.NewOrderForShopCarForShopCarServerImpl;
import com.peldetix.customer.server.impl.OrderPayServerImpl;
import com.peldetix.customer.server.impl.SaveInvoiceServerImpl;
import com.peldetix.customer.server.impl.SubmitOrderImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IViewCallBack so that each server object built with this activity delivers its result
 * to dataCallBack and its failures to showError.
 */
public class BuildOrderActivity extends AbsBaseActivity implements IViewCallBack {

    /**
     * Request codes for startActivityForResult; CREATE_ADD and CHANGE_ADD both end with a fresh
     * default-address request in onActivityResult.
     */
    private static final int CREATE_ADD = 1;
    private static final int CHANGE_ADD = 2;
    /**
     * Result code whose returned intent must carry an "ids" JSON array of integers and a
     * "discount" int.
     */
    private static final int GET_COUPON = 3;

    /**
     * Static, so the values set by newIntent outlive the Intent and reach the next instance; the
     * "detail" path overwrites both.
     */
    private static String orderParams;
    private static String availableParams;

    /**
     * Checking this box opens the invoice dialog, and unchecking it clears the invoice selection.
     */
    @BindView(R.id.cb_invoice)
    CheckBox cb_invoice;
    /**
     * Checking this box opens the points dialog; unchecking it gives the points discount back to
     * the final price.
     */
    @BindView(R.id.cb_integral)
    CheckBox cb_integral;
    @BindView(R.id.et_remark)
    EditText comment;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.llayout_address_click)
    LinearLayout llayoutAddressClick;
    @BindView(R.id.rlayout_address_click)
    RelativeLayout rlayoutAddressClick;
    @BindView(R.id.tv_sum_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_pay_in_fact)
    TextView tvFinalPrice;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.invoiceType)
    TextView tvIvType;
    @BindView(R.id.tv_discount_money)
    TextView tvScore;
    @BindView(R.id.used_score)
    TextView tvUsedScore;
    /**
     * Label beside the final price that shows whether shipping is free; the pricing code rewrites
     * it whenever isFree changes.
     */
    @BindView(R.id.cb_all)
    TextView cbAll;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_fen_discount)
    TextView tv_fen_discount;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.tv_commoup)
    TextView tvCommoup;
    @BindView(R.id.rlayout_discount)
    RelativeLayout rlUseCoupon;
    @BindView(R.id.change_adress)
    ImageView changeAdress;

    /**
     * Backing list for BuildOrderAdapter; the preview branches append one row per returned item,
     * and makeSumPrice matches coupons against these rows.
     */
    private List<PreparOrderBean> mDatas = new ArrayList<>();
    private BuildOrderAdapter mAdapter;
    private String from;
    private String jsonMember;
    /**
     * One map per order row holding "type", "id", "quantity" and, for cart orders only,
     * "shoppingCartID"; submit expands each entry into an items[i].key form field.
     */
    private List<Map<String, String>> itemParams;

    private NewOrderForShopCarForShopCarServerImpl newOrderForShopCarForShopCarServer;
    private NewOrdeFromDetailPageCarServerImpl newOrderFromDetailPageServer;
    private GetDefaultAddressImpl getDefaultAddress;
    private GetAddressImpl getAddress;
    private GetIntegrationServerImpl getIntegration;
    private SubmitOrderImpl submitServer;
    private GetInvoiceServerImpl getInvoiceServer;
    private SaveInvoiceServerImpl saveInvoiceServer;
    private GetCouponListWithProductServerImpl getCouponWithProductServer;
    private OrderPayServerImpl payServer;

    /**
     * Address last shown on screen, set from the default-address or add-address response.
     */
    private AddressBean addressBean = null;//使用默认地址

    private String integral;//积分数量
    /**
     * Zero means no address is known yet, and submit refuses to send the order while it stays
     * zero.
     */
    private long addressId;//地址Id
    /**
     * For company invoices this holds the tax number typed in the dialog and is sent as
     * invoice.taxNumber; the get_invoice response can overwrite it with a server id.
     */
    private String invoiceID;//发票id
    private String invoiceName;//发票抬头
    private String invoiceType;//发票类型
    /**
     * Coupon ids sent as coupons[j]; makeSumPrice appends to it, and a GET_COUPON result replaces
     * it.
     */
    private List<Integer> couponIds = new ArrayList<>();
    private boolean isInvoice = false;
    /**
     * Shipping fee, read from meta "cost"; it is added to the final price whenever the order falls
     * below the free-shipping threshold.
     */
    private double free_at;//运费
    private double fen = 0;//总共积分
    /**
     * Free-shipping threshold, read from meta "free_at". If meta is missing it stays 0, so every
     * total counts as free.
     */
    private double freight;//免邮门槛
    /**
     * Set only by a GET_COUPON result and shown in tvDiscount.
     */
    private int couponDiscount = 0;//优惠券抵扣的价格
    /**
     * Sum of salesPrice times quantity over all preview items, before coupons, points and
     * shipping.
     */
    private double temTotalPrice = 0;//总价
    /**
     * Amount actually charged. Coupon handling sets it first, the points dialog and the checkbox
     * listeners then change it, and submit sends it as "payment".
     */
    private double temFinalPrice = 0;
    /**
     * Money value of the points applied at the moment (points × 0.01), kept so that unchecking the
     * points box can add it back.
     */
    private double nowJPrice = 0;//实时积分价格
    /**
     * True while shipping is waived; the points code checks it to decide whether to add or remove
     * the shipping fee.
     */
    boolean isFree;//是否免邮

    /**
     * Passes the query strings through static fields rather than extras. The caller must still add
     * a "from" extra, because initViews calls equals on it without a null check.
     */
    public static Intent newIntent(Context context, String available_params, String order_params) {
        orderParams = order_params;
        availableParams = available_params;
        return new Intent(context, BuildOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each server object is tied to the activity lifecycle by bindToLifecycle and reports back
        // through this activity's IViewCallBack methods.
        newOrderForShopCarForShopCarServer = new NewOrderForShopCarForShopCarServerImpl(this, bindToLifecycle());
        newOrderFromDetailPageServer = new NewOrdeFromDetailPageCarServerImpl(this, bindToLifecycle());
        getDefaultAddress = new GetDefaultAddressImpl(this, bindToLifecycle());
        getAddress = new GetAddressImpl(this, bindToLifecycle());
        getIntegration = new GetIntegrationServerImpl(this, bindToLifecycle());
        submitServer = new SubmitOrderImpl(this, bindToLifecycle());
        getInvoiceServer = new GetInvoiceServerImpl(this, bindToLifecycle());
        saveInvoiceServer = new SaveInvoiceServerImpl(this, bindToLifecycle());
        getCouponWithProductServer = new GetCouponListWithProductServerImpl(this, bindToLifecycle());
        payServer = new OrderPayServerImpl(this, bindToLifecycle());

        mTitle.setText("确认订单");
        setCheckbox();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Only "detail" and "box" start a preview request; any other value skips straight to the
        // address and points requests.
        if (from.equals("detail")) {
            // On the product-detail path the single item arrives as a Gson-serialised OrderItem in
            // the "jsonMember" extra.
            jsonMember = intent.getStringExtra("jsonMember");

            // Returning here also skips the default-address and points requests below, so the
            // screen stays without an address or balance.
            if (jsonMember == null) return;
            Type type = new TypeToken<OrderItem>() {
            }.getType();
            OrderItem orderItem = new Gson().fromJson(jsonMember, type);
            // Builds a one-item form query. For example, type sku, id 12 and quantity 2 give
            // "items[0].type=sku&items[0].id=12&items[0].quantity=2".
            StringBuffer params = new StringBuffer();
            params.append("items[0].type=").append(orderItem.getType()).append("&");
            params.append("items[0].id=").append(orderItem.getId()).append("&");
            params.append("items[0].quantity=").append(orderItem.getQuantity());
            // The same string serves as the coupon lookup parameters, once the preview arrives,
            // and as the preview request itself.
            availableParams = params.toString();
            orderParams = params.toString();
            // Its response comes back as new_order_buy, which unlike the cart branch records no
            // shoppingCartID.
            newOrderFromDetailPageServer.newOrderForShopCar(orderParams);


        } else if (from.equals("box")) {
            // An empty cart query sends no preview, but the address and points requests below
            // still run.
            if (!TextUtils.isEmpty(orderParams)) {
                newOrderForShopCarForShopCarServer.newOrderForShopCar(orderParams);
            }
        }
        // These two requests run independently of the preview, and their callbacks may arrive in
        // any order relative to it.
        getDefaultAddress.getDefaultAdd();
        getIntegration.getIntegration();

    }

    /**
     * Attaches both checkbox listeners. The dialogs call setChecked on these boxes, and
     * CompoundButton only fires the listener when the state actually changes.
     */
    private void setCheckbox() {
        cb_invoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box stays checked while the dialog is open; the dialog's cancel button
                // unchecks it, which runs the else branch.
                if (isChecked) {
                    setInvoiceInput();
                } else {
                    tvIvType.setText("");
                    isInvoice = false;
                }
            }
        });

        cb_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    setIntergalInput();

                } else {
                    // Adds the points discount back and clears the points amount, so a later
                    // submit sends no "points" field.
                    temFinalPrice = temFinalPrice + nowJPrice;
                    nowJPrice = 0;
                    integral = null;
                    // Restoring the points can push the total back over the threshold. Example:
                    // final 110 with the 10 shipping fee included, after points worth 10 were
                    // restored; 110 − 10 = 100 ≥ 99, so shipping is removed, the final becomes 100
                    // and isFree turns true.
                    if (!isFree && temFinalPrice - free_at >= freight) {
                        cbAll.setText("实际付款(包邮)");
                        temFinalPrice = temFinalPrice - free_at;
                        tvFreight.setText("￥" + free_at + "元");
                        isFree = true;
                    }
                    tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
                    tvUsedScore.setText("当前已使用0积分，可抵扣0元");
                    tvScore.setText("￥0.00元");
                }
            }
        });
    }


    /**
     * Single entry point for every server response, routed by module string and then by subModule.
     * The order branches wrap their view updates in runOnUiThread.
     */
    @Override
    public void dataCallBack(final String result, String module, Constants.ModuleType.SUB_Module subModule) {
        final Gson gson = new Gson();
        if (module.equals("order")) {
            // Cart preview response: JSON with "meta" (shipping rules) and "success" (array of
            // rows, each with quantity, shoppingCartID and an "item" object).
            if (subModule == Constants.ModuleType.SUB_Module.new_order_shopcar) {
                NiceLog.d("[new_order_shopcar]" + result);
                try {
                    JSONObject parser = new JSONObject(result);
                    //获取meta
                    if (parser.has("meta")) {
                        final JSONObject meta = parser.optJSONObject("meta");
                        // The names cross over: the threshold comes from "free_at" and the fee
                        // from "cost".
                        freight = meta.optDouble("free_at");
                        free_at = meta.optDouble("cost");
                    } else {
                        NiceLog.e("meta is null");
                    }
                    if (parser.has("success")) {
                        final JSONArray jsonArray = parser.optJSONArray("success");
                        final List<Map<String, String>> lstItems = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            PreparOrderBean bean = new PreparOrderBean();
                            Map<String, String> items = new HashMap<String, String>();
                            bean.setQuantity(item.optString("quantity"));
                            bean.setShoppingCartID(item.optString("shoppingCartID"));
                            // The nested "item" object's "type" decides the parse: "sku" reads a
                            // single product, and anything else is read as a combo carrying a
                            // "skus" array.
                            String itemType = item.optJSONObject("item").optString("type");
                            if (itemType.equals("sku")) {//是sku
                                ShopCarSKUBean skuBean = new ShopCarSKUBean();
                                JSONObject skuJson = item.optJSONObject("item");
                                skuBean.setName(skuJson.optString("name"));
                                skuBean.setBarCode(skuJson.optString("barCode"));
                                skuBean.setBrandID(skuJson.optString("brandID"));
                                skuBean.setProductID(skuJson.optString("productID"));
                                skuBean.setId(skuJson.optString("id"));
                                skuBean.setSalesVolume(skuJson.optString("salesVolume"));
                                skuBean.setSalesPrice(skuJson.optString("salesPrice"));
                                skuBean.setInventory(skuJson.optString("inventory"));
                                skuBean.setPrescription(skuJson.optBoolean("prescription"));
                                skuBean.setOnShelf(skuJson.optBoolean("onShelf"));
                                // Adds this row's price to the running total; salesPrice 12.5 with
                                // quantity 3 adds 37.5. A non-numeric price or quantity throws and
                                // lands in the catch below.
                                temTotalPrice += Double.parseDouble(skuBean.getSalesPrice()) * (Long.parseLong(bean.getQuantity()));
                                items.put("type", "sku");
                                items.put("id", skuBean.getId());
                                // The sku must carry an "image" object. Without it, optJSONObject
                                // returns null, the next call throws, and the outer catch disables
                                // submit.
                                JSONObject imgJson = skuJson.optJSONObject("image");
                                ImageBean imageBean = new ImageBean();
                                imageBean.setExt(imgJson.optString("ext"));
                                imageBean.setId(imgJson.optString("id"));
                                skuBean.setImage(imageBean);
                                bean.setSku(skuBean);
                            } else {//是combo
                                JSONObject comboJson = item.optJSONObject("item");
                                ComBean comBean = new ComBean();
                                List<ComProductBean> comProductBeanList = new ArrayList<>();
                                comBean.setName(comboJson.optString("name"));
                                comBean.setBrandID(comboJson.optString("brandID"));
                                comBean.setProductID(comboJson.optString("productID"));
                                comBean.setId(comboJson.optString("id"));
                                comBean.setSalesVolume(comboJson.optString("salesVolume"));
                                comBean.setSalesPrice(comboJson.optString("salesPrice"));
                                comBean.setOnShelf(comboJson.optBoolean("onShelf"));
                                // Each combo component keeps its own combo price, quantity and
                                // image; only the combo's salesPrice counts toward the total.
                                JSONArray comboArray = comboJson.optJSONArray("skus");
                                for (int u = 0; u < comboArray.length(); u++) {
                                    ComProductBean comProductBean = new ComProductBean();
                                    JSONObject pskuJson = comboArray.optJSONObject(u);
                                    comProductBean.setComboID(pskuJson.optString("productSKUComboID"));
                                    comProductBean.setComboPrice(pskuJson.optDouble("comboPrice"));
                                    comProductBean.setQuantity(pskuJson.optInt("quantity"));
                                    comProductBean.setName(pskuJson.optString("name"));
                                    comProductBean.setBarCode(pskuJson.optString("barCode"));
                                    comProductBean.setBrandID(pskuJson.optInt("brandID"));
                                    comProductBean.setProductID(pskuJson.optInt("productID"));
                                    JSONObject imgJson = pskuJson.optJSONObject("image");
                                    ImageBean imageBean = new ImageBean();
                                    imageBean.setExt(imgJson.optString("ext"));
                                    imageBean.setId(imgJson.optString("id"));
                                    comProductBean.setImage(imageBean);
                                    comProductBeanList.add(comProductBean);
                                }
                                comBean.setSkus(comProductBeanList);
                                temTotalPrice += Double.valueOf(comBean.getSalesPrice()) * (Long.parseLong(bean.getQuantity()));
                                items.put("type", "combo");
                                items.put("id", comBean.getId());
                                bean.setCombo(comBean);
                            }
                            mDatas.add(bean);
                            // Only the cart path records shoppingCartID, so cart orders send
                            // items[i].shoppingCartID on submit.
                            items.put("shoppingCartID", item.optString("shoppingCartID"));
                            items.put("quantity", bean.getQuantity());
                            lstItems.add(items);
                            // Points at the same list on every pass, so after the loop itemParams
                            // holds every row.
                            itemParams = lstItems;

                        }
                        // The list, the adapter and the coupon request are set up together on the
                        // UI thread. Because the coupon request is only sent here, its response
                        // always finds mDatas and temTotalPrice filled.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvTotalPrice.setText("￥" + String.format("%.2f", temTotalPrice) + "元");
                                mAdapter = new BuildOrderAdapter(BuildOrderActivity.this, mDatas);

                                mRecyclerView.setHasFixedSize(true);
                                mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BuildOrderActivity.this));
                                mRecyclerView.setAdapter(mAdapter);
                                getCouponWithProductServer.getCouponListWithProduct(availableParams);
                            }
                        });

                    } else {
                        NiceLog.e("success is null!");
                    }

                } catch (Exception e) {
                    NiceLog.e(e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubmit.setEnabled(false);
                            showToast("订单数据解析失败");
                        }
                    });
                }

            } else if (subModule == Constants.ModuleType.SUB_Module.new_order_buy) {
                NiceLog.d("[new_order_buy]" + result);
                try {
                    JSONObject parser = new JSONObject(result);
                    if (parser.has("meta")) {
                        final JSONObject meta = parser.optJSONObject("meta");
                        freight = meta.optDouble("free_at");
                        free_at = meta.optDouble("cost");
                    }
                    if (parser.has("success")) {
                        final JSONArray jsonArray = parser.optJSONArray("success");
                        final List<Map<String, String>> lstItems = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            PreparOrderBean bean = new PreparOrderBean();
                            Map<String, String> items = new HashMap<String, String>();
                            bean.setQuantity(item.optString("quantity"));
                            String itemType = item.optJSONObject("item").optString("type");
                            if (itemType.equals("sku")) {//是sku
                                ShopCarSKUBean skuBean = new ShopCarSKUBean();
                                JSONObject skuJson = item.optJSONObject("item");
                                skuBean.setName(skuJson.optString("name"));
                                skuBean.setBarCode(skuJson.optString("barCode"));
                                skuBean.setBrandID(skuJson.optString("brandID"));
                                skuBean.setProductID(skuJson.optString("productID"));
                                skuBean.setId(skuJson.optString("id"));
                                skuBean.setSalesVolume(skuJson.optString("salesVolume"));
                                skuBean.setSalesPrice(skuJson.optString("salesPrice"));
                                skuBean.setInventory(skuJson.optString("inventory"));
                                skuBean.setPrescription(skuJson.optBoolean("prescription"));
                                skuBean.setOnShelf(skuJson.optBoolean("onShelf"));
                                temTotalPrice += Double.parseDouble(skuBean.getSalesPrice()) * (Long.parseLong(bean.getQuantity()));
                                items.put("type", "sku");
                                items.put("id", "" + skuBean.getId());
                                JSONObject imgJson = skuJson.optJSONObject("image");
                                ImageBean imageBean = new ImageBean();
                                imageBean.setExt(imgJson.optString("ext"));
                                imageBean.setId(imgJson.optString("id"));
                                skuBean.setImage(imageBean);
                                bean.setSku(skuBean);
                            }
                            // Rows of other types are still added, carrying only their quantity.
                            mDatas.add(bean);
                            items.put("quantity", bean.getQuantity());
                            lstItems.add(items);
                            itemParams = lstItems;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvTotalPrice.setText("￥" + String.format("%.2f", temTotalPrice) + "元");
                                mAdapter = new BuildOrderAdapter(BuildOrderActivity.this, mDatas);

                                mRecyclerView.setHasFixedSize(true);
                                mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BuildOrderActivity.this));

                                mRecyclerView.setAdapter(mAdapter);
                                getCouponWithProductServer.getCouponListWithProduct(availableParams);
                            }
                        });


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubmit.setEnabled(false);
                            showToast("订单数据解析失败");
                        }
                    });
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.get_invoice) {
                NiceLog.d("[get_invoice]" + result);
                if (result.contains("success")) {
                    GeneralParser<RespBean<InvoiceBean>> paser = new GeneralParser<>();
                    RespBean<InvoiceBean> bean = paser.parser(result, new TypeToken<RespBean<InvoiceBean>>() {
                    }.getType(), this);

                    invoiceID = String.valueOf(bean.getSuccess().getId());
                }


            } else if (subModule == Constants.ModuleType.SUB_Module.save_invoice) {
                NiceLog.d("[save_invoice]" + result);
                if (result.contains("success")) {
                    getInvoiceServer.getInvoice();
                    GeneralParser<RespBean<Integer>> paser = new GeneralParser<>();
                    RespBean<Integer> bean = paser.parser(result, new TypeToken<RespBean<Integer>>() {
                    }.getType(), this);

                }


            } else if (subModule == Constants.ModuleType.SUB_Module.coupon_as_item) {
                NiceLog.d("[coupon_as_item]" + result);
                if (result.contains("success")) {
                    GeneralParser<RespListBean<CouponBean.ListBean>> paser = new GeneralParser<>();

                    RespListBean<CouponBean.ListBean> coupons = paser.parser(result, new TypeToken<RespListBean<CouponBean.ListBean>>() {
                    }.getType(), this);
                    if (coupons.getSuccess() != null) {
                        final List<CouponBean.ListBean> list = coupons.getSuccess();

                        if (list.size() != 0) {
                            // Runs before the UI post. It also appends the matched coupon ids to
                            // couponIds, which submit sends.
                            final int price = makeSumPrice(list);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Coupon discount first, then the shipping rule. Example:
                                    // total 120 minus a 30 coupon gives 90; 90 < 99 threshold, so
                                    // the 10 fee is added, the final is 100 and isFree is false.
                                    temFinalPrice = temTotalPrice - price;
                                    if (temFinalPrice < freight) {
                                        temFinalPrice += free_at;//未达包邮门槛，加运费
                                        tvFreight.setText("￥" + free_at + "元");
                                        cbAll.setText("实际付款(不包邮)");
                                        isFree = false;
                                    } else {
                                        cbAll.setText("实际付款(包邮)");
                                        tvFreight.setText("￥" + free_at + "元");
                                        isFree = true;
                                    }
                                    tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
                                    tvCommoup.setText("已使用优惠券");
                                    tvDiscount.setText("-" + "￥" + (double) price + "元");
                                    tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setFinalPrice();
                                    tvCommoup.setText("暂无可用优惠券");
                                }
                            });

                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCommoup.setText("暂无可用优惠券");
                                setFinalPrice();
                            }
                        });

                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setFinalPrice();
                        }
                    });
                }


            } else if (subModule == Constants.ModuleType.SUB_Module.submit) {
                NiceLog.d("[submit]" + result);
                FastDialogUtils.getInstance().dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (result.contains("success")) {
                        JSONObject object = jsonObject.optJSONObject("success");
                        if (object != null) {
                            String orderID = object.getString("id");
                            payServer.pay(orderID);
                        }
                    } else {
                        JSONObject ob = jsonObject.optJSONObject("error");
                        if (ob != null) {
                            final String errorMeassage = ob.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMeassage);
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    NiceLog.e("数据解析失败!");
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.pay) {
                NiceLog.d("[pay]" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (result.contains("success")) {
                        String url = jsonObject.optString("success");
                        if (!TextUtils.isEmpty(url)) {
                            NiceLog.d("获取到的支付链接：" + url);
                            startActivity(PayActivity.newIntent(BuildOrderActivity.this, url));
                            finish();
                        }
                    } else {
                        // Error replies carry {"error":{"message":...}}, and the message is shown
                        // unchanged.
                        JSONObject object = jsonObject.optJSONObject("error");
                        if (object != null) {
                            final String errorMeassage = object.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMeassage);
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    NiceLog.e("数据解析失败!");
                }
            }
        } else if (module.equals("address")) {
            // A default address switches from the "add address" layout to the filled layout and
            // sets addressId, which allows submit; with no address the add layout stays visible.
            if (subModule.equals(Constants.ModuleType.SUB_Module.add_get_default)) {
                NiceLog.d("[default_add]" + result);
                if (result.contains("success")) {
                    RespBean<AddressBean> respBean = gson.fromJson(result, new TypeToken<RespBean<AddressBean>>() {
                    }.getType());
                    if (respBean.getSuccess() != null) {
                        rlayoutAddressClick.setVisibility(View.GONE);
                        llayoutAddressClick.setVisibility(View.VISIBLE);
                        addressBean = respBean.getSuccess();
                        addressId = addressBean.getId();
                        initAddressPart(addressBean);

                    } else {
                        rlayoutAddressClick.setVisibility(View.VISIBLE);
                        llayoutAddressClick.setVisibility(View.GONE);
                    }

                }


            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add)) {
                NiceLog.d("[add]" + result);
                if (result.contains("success")) {
                    RespBean<AddressBean> respBean = gson.fromJson(result, new TypeToken<RespBean<AddressBean>>() {
                    }.getType());
                    if (respBean.getSuccess() != null) {
                        rlayoutAddressClick.setVisibility(View.GONE);
                        llayoutAddressClick.setVisibility(View.VISIBLE);
                        addressBean = respBean.getSuccess();
                        initAddressPart(addressBean);
                    } else {
                        rlayoutAddressClick.setVisibility(View.VISIBLE);
                        llayoutAddressClick.setVisibility(View.GONE);
                    }

                }

            }


        } else if (module.equals("user_info")) {
            // Points balance: 100 points are worth 1 yuan, so a balance of 250 shows "可抵扣￥2.50元".
            // The balance caps what the points dialog accepts.
            if (subModule.equals(Constants.ModuleType.SUB_Module.integration)) {
                NiceLog.d("[integration]" + result);
                if (result.contains("success")) {
                    GeneralParser<RespBean<ScoreBean>> paser = new GeneralParser<>();
                    RespBean<ScoreBean> integer = paser.parser(result, new TypeToken<RespBean<ScoreBean>>() {
                    }.getType(), this);

                    fen = integer.getSuccess().getBalance();
                    score.setText("您总计有" + (int) fen + "积分");
                    tv_fen_discount.setText("可抵扣￥" + String.format("%.2f", (fen * 0.01)) + "元");
                } else {
                    // On failure the server message is toasted and the balance text shows zero.
                    // fen keeps its previous value, which starts at 0.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject object = jsonObject.optJSONObject("error");
                        if (object != null) {
                            final String errorMeassage = object.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMeassage);
                                }
                            });
                        }
                        score.setText("您总计有0积分");
                        tv_fen_discount.setText("可抵扣￥0元");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            }

        }
    }

    /**
     * Prices the order with no coupon: the final price starts from the raw total. Example: total
     * 80 with threshold 99 and fee 10 gives a final of 90, not free; a total of 120 stays 120 and
     * is free.
     */
    private void setFinalPrice() {
        temFinalPrice = temTotalPrice;

        if (temFinalPrice < freight) {//不能包邮
            temFinalPrice = temFinalPrice + free_at;
            tvFreight.setText("￥" + free_at + "元");
            cbAll.setText("实际付款(不包邮)");
            isFree = false;
        } else {//可以包邮
            cbAll.setText("实际付款(包邮)");
            tvFreight.setText("￥" + free_at + "元");
            isFree = true;
        }
        tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
    }

    /**
     * Adds up product coupons that use the "each_item" rule. A coupon matches every row whose
     * combo or sku productID equals its moduleID and gives value × quantity per matching row; a
     * 5-yuan coupon on a row of quantity 3 gives 15. Its id is added once for each matching row.
     * Coupons of other modules or rules add nothing.
     */
    private int makeSumPrice(List<CouponBean.ListBean> list) {
        int totalAvailable = 0;
        for (final CouponBean.ListBean bean : list) {
            if ("product".equals(bean.getModule())) {
                for (PreparOrderBean bean1 : mDatas) {
                    // A row with a combo is checked only against the combo's productID; its sku
                    // part is ignored.
                    if (bean1.getCombo() != null) {
                        if (bean1.getCombo().getProductID().equals(bean.getModuleID())) {
                            if ("each_item".equals(bean.getDeductionRule())) {
                                int price = Integer.valueOf(bean1.getQuantity()) * bean.getValue();
                                totalAvailable += price;
                                couponIds.add(Integer.valueOf(bean.getId()));
                            }
                        }
                    } else {
                        if (bean1.getSku() != null && bean1.getSku().getProductID().equals(bean.getModuleID())) {
                            if ("each_item".equals(bean.getDeductionRule())) {
                                int price = Integer.valueOf(bean1.getQuantity()) * bean.getValue();
                                totalAvailable += price;
                                couponIds.add(Integer.valueOf(bean.getId()));
                            }
                        }
                    }
                }
            }
        }

        return totalAvailable;
    }

    /**
     * Joins the address parts with no separator, in order province, city, suburb, then detail.
     */
    private void initAddressPart(AddressBean add) {
        tvName.setText(add.getConsignee());
        tvPhone.setText(add.getMobile());
        tvAddress.setText(add.getProvinceName()
                + add.getCityName() + add.getSuburbName() + add.getUnitDetail());


    }


    /**
     * Also closes the progress dialog that submit opened, so a failed request does not leave it
     * spinning; checkALogin gets the error text.
     */
    @Override
    public void showError(String error) {
        FastDialogUtils.getInstance().dismissDialog();
        checkALogin(error);
    }

    /**
     * The intent is built before the switch, but only the two address cases use it. The "order"
     * extra is passed to MyAddressActivity with both of them.
     */
    @OnClick({R.id.rlayout_address_click, R.id.change_adress, R.id.tv_submit, R.id.img_left,
            R.id.rlayout_discount})
    void onViewClicked(View view) {
        Intent intent = new Intent(BuildOrderActivity.this, MyAddressActivity.class);
        switch (view.getId()) {
            case R.id.rlayout_address_click:
                intent.putExtra("order", "order");
                startActivityForResult(intent, CREATE_ADD);
                break;
            case R.id.change_adress:
                intent.putExtra("order", "order");
                startActivityForResult(intent, CHANGE_ADD);
                break;

            case R.id.tv_submit:
                submit();

                break;

            case R.id.img_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the order as a flat form map and sends it. Quick repeat taps are dropped, and
     * nothing is sent until an address id exists.
     */
    private void submit() {
        if (Tools.isFastDoubleClick()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Company invoices send type, tax number and title; other types send type and title.
        // Nothing is sent unless the invoice dialog was confirmed.
        if (isInvoice) {
            params.put("invoice.type", invoiceType);
            if ("company".equals(invoiceType)) {
                params.put("invoice.taxNumber", invoiceID);
                params.put("invoice.name", invoiceName);
            } else {
                params.put("invoice.name", invoiceName);
            }
        }
        // "comments" is always present, as an empty string when the remark box is blank.
        if (!Tools.isNull(comment.getText().toString().trim())) {
            params.put("comments", comment.getText().toString().trim());
        } else {
            params.put("comments", "");
        }
        if (itemParams != null) {
            for (int i = 0; i < itemParams.size(); i++) {
                Set<String> keySet = itemParams.get(i).keySet();
                for (String key : keySet) {
                    // Example for a cart row: items[0].type=sku, items[0].id=12,
                    // items[0].quantity=2, items[0].shoppingCartID=7.
                    params.put("items[" + i + "]." + key, itemParams.get(i).get(key));
                }
            }
        }
        if (couponIds.size() != 0) {
            for (int j = 0; j < couponIds.size(); j++) {
                params.put("coupons[" + j + "]", String.valueOf(couponIds.get(j)));
            }
        }
        // Points go only while the points box holds a confirmed amount; unchecking the box sets
        // integral to null.
        if (!Tools.isNull(integral)) {
            params.put("points", integral);
        }

        // Without an address only a dialog appears; no progress dialog is opened and no request is
        // sent.
        if (0L == addressId) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请添加地址");
        } else {
            FastDialogUtils.getInstance().createProgressDialog(this, "订单创建中，请稍后");
            params.put("addressID", String.valueOf(addressId));
            // Sends the price the screen shows, rounded to two decimals; 89.5 becomes "89.50".
            params.put("payment", String.format("%.2f", temFinalPrice));
            submitServer.submitOrder(params);
        }

    }

    /**
     * Opens the points dialog. Confirm checks the entered amount against the balance and against
     * the current price less shipping, then lowers temFinalPrice; cancel unchecks the box.
     */
    private void setIntergalInput() {
        final IntegralInputDialog dialog = new IntegralInputDialog(BuildOrderActivity.this, R.style.custom_dialog_style);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.confirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                integral = dialog.getmEditText().getText().toString().trim();
                // The condition is true for any non-empty text; only an empty entry reaches the
                // "enter an amount" message.
                if (!"".equals(integral) || (integral.length() > 0)) {
                    if (Long.parseLong(integral) > fen) {
                        ToastUtil.showMessage("您只有" + (int) fen + "积分");
                    } else {
                        // Points may not eat into the shipping fee. Example: final 50.00 with a
                        // 10.00 fee allows at most (50.00 − 10.00) × 100 = 4000 points.
                        if ((Long.parseLong(integral) / 100.0f + free_at) > (temFinalPrice)) {
                            float localFree = Math.round(free_at * 100) / 100f;
                            float floatPrice = Math.round(temFinalPrice * 100) / 100f;
                            long totalFen = (long) ((floatPrice - localFree) * 100);

                            ToastUtil.showMessage("最多只能使用" + totalFen + "积分");
                        } else {

                            tvScore.setText("-￥" + String.format("%.2f", Long.parseLong(integral) * 0.01) + "元");
                            // One point is worth 0.01, so 500 points take 5.00 off.
                            nowJPrice = Long.parseLong(integral) * 0.01;
                            // The deduction never takes the price below zero; the applied value is
                            // capped at the current final price.
                            if (temFinalPrice > nowJPrice) {
                                temFinalPrice = temFinalPrice - nowJPrice;
                            } else {
                                nowJPrice = temFinalPrice;
                                temFinalPrice = temFinalPrice - nowJPrice;
                            }
                            // Crossing back under the threshold brings shipping back. Example:
                            // final 100 and free, threshold 99, 300 points give 97 < 99, so the 10
                            // fee is added, making 107, not free.
                            if (isFree && temFinalPrice < freight) {
                                temFinalPrice = temFinalPrice + free_at;//加邮费
                                tvFreight.setText("￥" + free_at + "元");
                                cbAll.setText("实际付款(不包邮)");
                                isFree = false;
                            }
                            tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
                            tvUsedScore.setText("当前已使用" + integral + "积分，可抵扣" + String.format("%.2f", (Long.parseLong(integral) * 0.01)) + "元");

                            dialog.dismiss();


                        }
                    }
                } else {
                    ToastUtil.showMessage("请输入积分数量");
                }
            }
        });

        dialog.cancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Unchecking fires the listener, which adds back nowJPrice and clears integral.
                cb_integral.setChecked(false);
                tvUsedScore.setText("当前已使用0积分，可抵扣0元");
            }
        });
    }

    /**
     * Opens the invoice dialog. A visible tax-number field means a company invoice, and then a
     * number of 15, 18 or 20 characters is required; otherwise the invoice is personal and needs
     * only a title.
     */
    private void setInvoiceInput() {
        final InvoiceInputDialog dialog = new InvoiceInputDialog(BuildOrderActivity.this, R.style.custom_dialog_style);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.confirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText etNo = dialog.getEtNo();
                String content = dialog.getEtName().getText().toString().trim();
                String no = etNo.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    showToast("请输入发票抬头");
                } else {
                    if (etNo.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(no)) {
                            showToast("请输入纳税识别号");
                            return;
                        } else if (no.length() != 15 && no.length() != 18 && no.length() != 20) {
                            showToast("纳税识别号长度错误");
                            return;
                        }

                        tvIvType.setText("单位");
                        invoiceType = "company";
                        invoiceName = content;
                        invoiceID = no;
                    } else {
                        invoiceName = content;
                        tvIvType.setText("个人");
                        invoiceType = "personal";
                    }

                    // Marks the invoice for submit. The box is already checked, so
                    // setChecked(true) fires no listener and does not reopen the dialog.
                    isInvoice = true;
                    cb_invoice.setChecked(true);
                    dialog.dismiss();
                }
            }
        });
        // Unchecking fires the listener, which also clears the invoice type label.
        dialog.cancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cb_invoice.setChecked(false);
                isInvoice = false;
            }
        });
    }

    /**
     * Address results refresh the default address whatever the result code, so an edit or a new
     * address made elsewhere shows on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case CHANGE_ADD:

                getDefaultAddress.getDefaultAdd();
                break;
            case CREATE_ADD:

                getDefaultAddress.getDefaultAdd();
                break;

            case GET_COUPON:

                // Reads the selected coupon ids and the discount from the returned intent, then
                // reprices; the shipping fee is added back if the price drops under the threshold.
                String json = data.getStringExtra("ids");
                couponDiscount = data.getIntExtra("discount", 0);
                tvDiscount.setText(String.valueOf(couponDiscount));
                temFinalPrice -= (temFinalPrice - fen * 0.01 - couponDiscount);
                if (isFree && temFinalPrice < freight) {
                    temFinalPrice += free_at;
                    tvFreight.setText("￥" + free_at + "元");
                    cbAll.setText("实际付款(不包邮)");
                    isFree = false;
                }
                tvFinalPrice.setText("￥" + String.format("%.2f", temFinalPrice) + "元");
                Type type = new TypeToken<List<Integer>>() {
                }.getType();
                couponIds = new Gson().fromJson(json, type);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing beyond the base class, so returning to this screen does not reload the preview
     * or the prices.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

    }

}
