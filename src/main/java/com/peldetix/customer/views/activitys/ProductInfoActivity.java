/*
 * Shows a product's detail screen, using a product id read from shared storage, and offers a spec
 * picker for adding the product to the cart or buying it. The info response in dataCallBack either
 * builds three tab fragments or switches to an off-shelf layout, and building the tabs triggers a
 * SKU request. The SKU response is reshaped into dataBean (attribute rows plus stock entries),
 * which showDialog needs before it can open the picker. The picker's adapter reports choices
 * through selectedAttribute and uncheckAttribute, which set selectBean, selectInventory and
 * isSelectAll, and the dialog's cart and buy buttons act only when isSelectAll is true. The detail
 * fragment talks back to the activity through mHandler messages.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.SKUVO;
import com.peldetix.customer.model.bean.ChildSKUBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.model.bean.SKUBean;
import com.peldetix.customer.model.bean.SpecBean;
import com.peldetix.customer.model.bean.req.OrderItem;
import com.peldetix.customer.model.entity.TabEntity;
import com.peldetix.customer.onekeyshare.OnekeyShare;
import com.peldetix.customer.onekeyshare.ShareContentCustomizeCallback;
import com.peldetix.customer.server.biz.FavoriteServer;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.fragments.ProductCommentFragment;
import com.peldetix.customer.views.fragments.ProductConfigFragment;
import com.peldetix.customer.views.fragments.ProductDetailFragment;
import com.peldetix.customer.views.widgets.NoScrollViewPager;
import com.peldetix.customer.views.widgets.sku.ProductAttrsAdapter;
import com.peldetix.customer.views.widgets.sku.ProductAttrsBean;
import com.peldetix.customer.views.widgets.sku.ProductSkuDialog;
import com.peldetix.customer.views.widgets.sku.SKUInterface;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Serves as the tab listener, as the callback that dataCallBack and showError implement, and as
 * the SKUInterface that the spec adapter reports selections to.
 */
public class ProductInfoActivity extends AbsBaseActivity implements OnTabSelectListener, IViewCallBack , SKUInterface {
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tab_top)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.off_shelf_layout)
    View offShelfLayout;

    /**
     * Views inside the spec dialog. They stay null until showDialog first inflates it, which is
     * why selectedAttribute checks most of them before use.
     */
    private TextView productSKUName;
    private TextView productSKUPrice;
    private TextView productInventory;
    private ImageView productSKUCover;
    private TextView productNum;
    /**
     * Built only in the sku branch of dataCallBack and null until then, so showDialog refuses to
     * open before SKU data has arrived.
     */
    private ProductAttrsBean dataBean;
    private ProductSkuDialog mSkuDialog;
    /**
     * Stock count of the currently matched SKU. It caps the plus button, and a value of 0 makes
     * the cart and buy buttons refuse.
     */
    private int selectInventory;
    /**
     * SKU matched by selectedAttribute from a complete selection. It is cleared on uncheck, and
     * its id is what the cart and order requests send.
     */
    private ChildSKUBean selectBean;
    /**
     * Set to true only after selectedAttribute finds a SKU for a full selection. Both dialog
     * buttons check it first.
     */
    boolean isSelectAll;

    private FavoriteServer mFavoriteServer;
    private ProductServer mProductServer;
    private String mId;
    /**
     * Requests that the dialog open once SKU data arrives. initFragment sets it from the intent
     * extra "showDialog", and showDialog resets it to false.
     */
    private boolean isShow;
    private OrderItem orderItem;

    /**
     * Static: set by both newIntent methods (true for newIntent(Context)). initViews reads it to
     * show or hide the share and favourite icons.
     */
    private static boolean mIsShare = true;

    public static Intent newIntent(Context context) {
        mIsShare = true;
        Intent intent = new Intent(context, ProductInfoActivity.class);
        return intent;
    }

    /**
     * Because mIsShare is static, the icon state follows whichever factory ran last before the
     * activity was created, not anything carried in the intent.
     */
    public static Intent newIntent(Context context,boolean isShare) {
        mIsShare = isShare;
        Intent intent = new Intent(context, ProductInfoActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tab_top);
        tvTitle = findViewById(R.id.tv_title);
        if (mIsShare) {
            ivFavor.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivFavor.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
        }
        // The id comes from SharedUtils, not from the intent, so callers must store it there
        // before starting this screen.
        mId = SharedUtils.getInstance().getProductID();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both servers receive this activity as their callback target. Their results come back
        // through dataCallBack, split by module "product" or "info" and by sub-module.
        mProductServer = new ProductServer(this, bindToLifecycle());
        mFavoriteServer = new FavoriteServer(this, bindToLifecycle());
        // An empty id is only logged. The info request below is still sent with it.
        if (!TextUtils.isEmpty(mId)) {
            SharedUtils.getInstance().setProductID(mId);
        } else {
            NiceLog.e("商品ID获取失败!");
        }

        // The response lands in the info branch of dataCallBack, which decides between building
        // the tabs and showing the off-shelf layout.
        mProductServer.getProductInfo(mId);
    }

    /**
     * Opens the spec picker, or shows a toast when dataBean is null or its attribute or stock list
     * is null or empty. Each call builds a new dialog and content view, so the product* view
     * fields always point at the latest dialog's views.
     */
    private void showDialog() {
        // Cleared first so that a pending auto-open does not fire again, and so that onResume is
        // free to dismiss this dialog later.
        isShow = false;
        if (dataBean == null){
            ToastUtil.showMessage("产品没有上架规格");
            return;
        }
        if ( dataBean.getAttributes() == null ||
                dataBean.getStockProduct() == null){
            ToastUtil.showMessage("产品没有上架规格");
            return;
        }

        if (dataBean.getStockProduct().size() == 0 || dataBean.getAttributes().size() == 0){
            ToastUtil.showMessage("产品没有上架规格");
            return;
        }
        mSkuDialog = new ProductSkuDialog(this, R.style.product_dialog);
        mSkuDialog.outDuration(200);
        mSkuDialog.inDuration(300);
        mSkuDialog.heightParam(ViewGroup.LayoutParams.WRAP_CONTENT);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_shop_sku, null);
        productSKUName = (TextView) contentView.findViewById(R.id.tv_product_name);
        // The header starts with the first stock entry's name, price and cover. selectedAttribute
        // replaces them once a full selection matches a SKU.
        productSKUName.setText(dataBean.getStockProduct().get(0).getProductName());
        productInventory = (TextView) contentView.findViewById(R.id.tv_product_inventory);
        productSKUPrice = (TextView) contentView.findViewById(R.id.tv_product_price);
        productSKUPrice.setText(String.valueOf(dataBean.getStockProduct().get(0).getProductPrice()));
        // The tag keeps the raw price number next to its display text.
        productSKUPrice.setTag(dataBean.getStockProduct().get(0).getProductPrice());
        productSKUCover = (ImageView) contentView.findViewById(R.id.iv_product_cover);
        Glide.with(this).load(dataBean.getStockProduct().get(0).getProductCover()).error(R.mipmap.icon_default).into(productSKUCover);
        productNum = (TextView) contentView.findViewById(R.id.tv_shop_num);
        TextView tvAddBox = contentView.findViewById(R.id.tv_add_box);
        TextView tvBuy = contentView.findViewById(R.id.tv_buy);
        //=================   add_box
        tvAddBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: complete selection, then stock not zero, then quantity not
                // "0" or empty. Only then is the selected SKU id sent to the cart and the dialog
                // closed.
                if (isSelectAll) {
                    if (selectInventory == 0) {
                        showToast("库存不足");
                    } else if (productNum.getText().toString().equals("0") || productNum.getText().toString().equals("")) {
                        showToast("请添加数量");
                    } else {
                        // The empty-string concatenation turns the int id into the String the
                        // server call takes.
                        mProductServer.addProductToShopCar("" + selectBean.getId(), productNum.getText().toString().trim());
                        mSkuDialog.dismiss();
                    }

                } else {
                    Toast.makeText(ProductInfoActivity.this, "请选择完整规格", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //=================   buy
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll) {
                    // A prescription product is stopped here, before the stock and quantity
                    // checks, with a single-button notice dialog.
                    if (product.isPrescription()){
                        FastDialogUtils.getInstance().createSingleButtonDialog(ProductInfoActivity.this,"产品是处方药，请加入购物车后到线下药店购买");
                        return;
                    }

                    if (selectInventory == 0) {
                        showToast("库存不足");
                    } else if (productNum.getText().toString().equals("0") || productNum.getText().toString().equals("")) {
                        showToast("请添加数量");
                    } else {
                        Intent intent = new Intent(ProductInfoActivity.this, BuildOrderActivity.class);
                        // The order item carries the SKU id, the quantity text and type "sku". It
                        // is serialized with Gson and passed as extra "jsonMember" with from
                        // "detail". The dialog is left open here, and onResume closes it when the
                        // user returns.
                        orderItem = new OrderItem();
                        orderItem.setId("" + selectBean.getId());
                        orderItem.setQuantity(productNum.getText().toString());
                        orderItem.setType("sku");
                        Gson gson = new Gson();
                        String json = gson.toJson(orderItem);
                        intent.putExtra("jsonMember", json);
                        intent.putExtra("from", "detail");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(ProductInfoActivity.this, "请选择完整规格", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RecyclerView rv_sku = (RecyclerView) contentView.findViewById(R.id.rv_sku);
        // The adapter receives the attribute rows and stock list, and setSKUInterface(this) routes
        // its selections to selectedAttribute and uncheckAttribute.
        ProductAttrsAdapter attrsAdapter = new ProductAttrsAdapter(this, dataBean.getAttributes(), dataBean.getStockProduct());
        rv_sku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_sku.setFocusable(false);
        attrsAdapter.setSKUInterface(this);
        rv_sku.setAdapter(attrsAdapter);

        contentView.findViewById(R.id.btn_shop_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1 here. At "1" nothing changes, and at "0" (no
                // stock) it also stays.
                int num = Integer.valueOf(productNum.getText().toString());
                if (num > 1) {
                    productNum.setText(String.valueOf(num - 1));
                }
            }
        });
        contentView.findViewById(R.id.btn_shop_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity stops at the stock count. For example, with stock 3 and text "3" it
                // shows the max-reached toast, and with stock 0 it shows the out-of-stock toast
                // instead.
                int num = Integer.valueOf(productNum.getText().toString());
                if (num >= selectInventory) {
                    if (selectInventory == 0)
                        showToast("库存不足");
                    else
                        showToast("已达到最大库存");
                } else {
                    productNum.setText(String.valueOf(num + 1));
                }
            }
        });

        mSkuDialog.setContentView(contentView);
        final ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSkuDialog.dismiss();
            }
        });
        mSkuDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    public void onTabSelect(int position) {
        Toast.makeText(this, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(this, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * ButterKnife routes these ids here. tv_add_cart and tv_buy both end in showDialog, and tv_go
     * and rl_box both return to MainActivity with different "from" extras and then close this
     * screen.
     */
    @OnClick({R.id.iv_share, R.id.iv_favor,R.id.tv_add_cart,R.id.consult,R.id.tv_buy,R.id.rl_box,R.id.tv_go})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                startActivity(new Intent(this,MainActivity.class).putExtra("from","mall"));
                finish();
                break;
            case R.id.rl_box:
                startActivity(new Intent(this,MainActivity.class).putExtra("from","product"));
                finish();
                break;
            case R.id.consult:
                // Opens a customer-service conversation through RongIM with the given target id
                // and title.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.CUSTOMER_SERVICE,
                        "KEFU_ID_PLACEHOLDER", "在线客服");
                break;
            case R.id.iv_favor:
                // Picks add or cancel from the current flag. The flag itself changes only when the
                // favourite callback in dataCallBack reports success.
                if (!isFavorite)
                    mFavoriteServer.addFavorite(mId);
                else
                    mFavoriteServer.cancelFavorite(mId);
                break;
            case R.id.tv_add_cart:
                showDialog();
                break;
            case R.id.tv_buy:
                buy();
                break;
            case R.id.iv_share:
                // Fills the share parameters per target platform, matched by platform name. Every
                // platform gets a link built from HURL plus mId, and the product's name is used as
                // title or text.
                OnekeyShare oks = new OnekeyShare();
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        //指定分享的图片Url
                        paramsToShare.setImageUrl("http://c16.eoemarket.net/app0/809/809832/icon/1513298_480.png");
                        if (QQ.NAME.equals(platform.getName())) {        //判断点击了QQ好友的条目
                            paramsToShare.setTitle(product.getName());   //标题
                            paramsToShare.setTitleUrl(HURL + mId);     //标题的超链接
                            paramsToShare.setText("好用才推荐 | 我在好药坊买的好物，不用剁手也可以拥有！"); //文字
                        } else if (QZone.NAME.equals(platform.getName())) {         //判断点击了QQ空间条目
                            paramsToShare.setSite(product.getName());               //标题
                            paramsToShare.setSiteUrl(HURL + mId);        //标题的超链接
                            paramsToShare.setText("好用才推荐 | 我在好药坊买的好物，不用剁手也可以拥有！");         //文字
                        } else if (Wechat.NAME.equals(platform.getName())) {        //判断点击了微信好友
                            paramsToShare.setShareType(4);
                            paramsToShare.setUrl(HURL + mId);
                            paramsToShare.setTitle(product.getName());                        //标题
                            paramsToShare.setText("好用才推荐 | 我在好药坊买的好物，不用剁手也可以拥有！");      //文字
                        } else if (WechatMoments.NAME.equals(platform.getName())) { //判断点击了微信朋友圈
                            paramsToShare.setShareType(4);
                            paramsToShare.setUrl(HURL + mId);
                            paramsToShare.setTitle(product.getName());  //标题
                        } else if (SinaWeibo.NAME.equals(platform.getName())) {  //判断点击了新浪微博
                            paramsToShare.setText(product.getName()+ HURL + mId);  //文字
                        }
                    }
                });
                // The share callback only logs each outcome and takes no further action.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.e("onComplete","onComplete");

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("onError","onError");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("onCancel","onCancel");
                    }
                });
                oks.show(this);
                break;
        }
    }

    /**
     * Buying goes through the same spec dialog. The actual order is started by the dialog's buy
     * button.
     */
    private void buy() {
        showDialog();
    }

    /**
     * A response is treated as success if its text contains "success" anywhere. Otherwise the
     * top-level "error" value is turned into an ErrorBean and its message is shown. JSON and cast
     * failures are only printed.
     */
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {

        if (result.contains("success")) {
            if (module.equals("product")) {
                if (subModule == Constants.ModuleType.SUB_Module.add_product) {
                    Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                    // Confirms a cart addition and closes the dialog.
                    mSkuDialog.dismiss();

                } else if (subModule == Constants.ModuleType.SUB_Module.sku) {
                    NiceLog.d("[sku]" + result);
                    GeneralParser<RespListBean<SKUBean>> parser = new GeneralParser<>();
                    RespListBean<SKUBean> beans = parser.parser(result, new TypeToken<RespListBean<SKUBean>>() {
                    }.getType(), this);
                    // The previous SKU list is replaced, and selectedAttribute later searches this
                    // same list.
                    mSkuBeanList.clear();
                    mSkuBeanList.addAll(beans.getSuccess());
                    if (mSkuBeanList != null && mSkuBeanList.size() > 0) {

                        dataBean = new ProductAttrsBean();

                        // Groups every spec value by its key id across all SKUs, duplicates
                        // included. For SKUs A (红, L) and B (红, M) under keys color and size, it
                        // yields color→[红, 红] and size→[L, M].
                        Map<Integer, List<SKUVO>> values = new HashMap<>();
                        List<ProductAttrsBean.AttributesBean> attributes = new ArrayList<>();
                        List<ProductAttrsBean.StockProductBean> stockGoods = new ArrayList<>();


                        // Each SKU becomes one stock entry. Its id is parsed to int and its price
                        // to double, and its cover path is built from its image or left empty when
                        // there is none.
                        for (SKUBean item : mSkuBeanList) {
                            ProductAttrsBean.StockProductBean stockProductBean = new ProductAttrsBean.StockProductBean();
                            stockProductBean.setProductSKUID(Integer.valueOf(item.getId()));

                            stockProductBean.setProductName(item.getName());
                            stockProductBean.setProductPrice(Double.valueOf(item.getSalesPrice()));
                            stockProductBean.setInventory(item.getInventory());
                            ImageBean img = item.getImage();
                            String url = "";
                            if (img != null) {
                                url = TextUtils.buildPicPath(img.getId(), img.getExt());
                            }
                            stockProductBean.setProductCover(url);
                            List<ProductAttrsBean.StockProductBean.ProductInfoBean> goodsInfos = new ArrayList<>();
                            for (SpecBean specBean : item.getSpec()) {
                                ProductAttrsBean.StockProductBean.ProductInfoBean productInfoBean = new ProductAttrsBean.StockProductBean.ProductInfoBean();
                                productInfoBean.setTabName(specBean.getKeyName());
                                productInfoBean.setTabID(specBean.getKeyID());
                                productInfoBean.setTabValue(specBean.getValue());
                                goodsInfos.add(productInfoBean);

                                if (values.containsKey(specBean.getKeyID())) {
                                    List<SKUVO> vals = values.get(specBean.getKeyID());
                                    vals.add(new SKUVO(specBean.getKeyID(), specBean.getKeyName(), specBean.getValue()));
                                    values.put(specBean.getKeyID(), vals);
                                } else {
                                    List<SKUVO> temp = new ArrayList<>();
                                    temp.add(new SKUVO(specBean.getKeyID(), specBean.getKeyName(), specBean.getValue()));
                                    values.put(specBean.getKeyID(), temp);
                                }

                            }
                            stockProductBean.setProductInfo(goodsInfos);
                            stockGoods.add(stockProductBean);
                        }
                        // Each key becomes one attribute row with duplicate values dropped in
                        // first-seen order, so the example gives color [红] and size [L, M]. Row
                        // order follows HashMap key iteration, and selectedAttribute labels
                        // attr[i] with row i's name.
                        for (int key : values.keySet()) {
                            ProductAttrsBean.AttributesBean attrBean = new ProductAttrsBean.AttributesBean();
                            attrBean.setTabID(key);
                            List<String> attributesItem = new ArrayList<>();
                            for (SKUVO skuvo : values.get(key)) {
                                // Every SKUVO under one key overwrites the tab name, so the row
                                // keeps the last name seen.
                                attrBean.setTabName(skuvo.getTitle());
                                if (!attributesItem.contains(skuvo.getValue())) {
                                    attributesItem.add(skuvo.getValue());
                                }
                            }
                            attrBean.setAttributesItem(attributesItem);
                            attributes.add(attrBean);
                        }
                        dataBean.setAttributes(attributes);
                        dataBean.setStockProduct(stockGoods);
                        // Opens the picker automatically when the intent asked for it.
                        if (isShow) {
                            showDialog();
                        }
                    } else {
                        NiceLog.e("获取数据失败!");
                    }
                } else if (subModule == Constants.ModuleType.SUB_Module.info) {
                    try {
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                        // optBoolean yields false when "onShelf" is missing, so such a product
                        // takes the off-shelf branch.
                        boolean onShelf = jsonObject.getJSONObject("success").optBoolean("onShelf");
                        if (onShelf){
                            // Tabs, and with them the SKU request, are set up only for on-shelf
                            // products.
                            initFragment();
                        }else{
                            // The off-shelf view hides the tabs, the bottom bar and both icons,
                            // and shows the plain title with the off-shelf layout.
                            tabLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            ivFavor.setVisibility(View.GONE);
                            ivShare.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.VISIBLE);
                            offShelfLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            } else if (module.equals("info")) {
                // Favourite changes update both the icon and the flag that the favourite click
                // reads next time.
                if (subModule == Constants.ModuleType.SUB_Module.add_favorite) {
                    ToastUtil.showMessage("已收藏");
                    ivFavor.setImageResource(R.mipmap.home_41);
                    isFavorite = true;
                } else if (subModule == Constants.ModuleType.SUB_Module.cancel_favorite) {
                    ToastUtil.showMessage("已取消收藏");
                    ivFavor.setImageResource(R.mipmap.home_15);
                    isFavorite = false;
                }
            }
        } else {
            try {
                Class<ErrorBean> c = ErrorBean.class;
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                // get throws JSONException when "error" is missing, and that exception is caught
                // below.
                String errorStr = jsonObject.get("error").toString();
                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fragment order matches mTitles: detail, config, comment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"商品", "说明书", "评价"};
    private List<SKUBean> mSkuBeanList = new ArrayList<>();

    /**
     * Each call appends to mFragments and mTabEntities, then requests the SKUs and reads the
     * auto-open flag.
     */
    private void initFragment(){

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        // The detail fragment gets mHandler so it can post the messages handled at the bottom of
        // this class.
        productDetailFragment.setMaster(mHandler);
        mFragments.add(productDetailFragment);
        mFragments.add(new ProductConfigFragment());
        mFragments.add(new ProductCommentFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.icon_default, R.mipmap.icon_default));
        }
        // The tab layout switches these fragments inside the ac_content container.
        tabLayout.setTabData(mTabEntities, this, R.id.ac_content, mFragments);

        mProductServer.getSKUById(mId);

        // Read right after the SKU request is sent. The sku branch of dataCallBack checks it to
        // decide whether to open the picker.
        isShow = getIntent().getBooleanExtra("showDialog", false);
    }

    @Override
    public void showError(String error) {
        NiceLog.e("[showError]" + error);
        // Logs the error and passes it to checkALogin.
        checkALogin(error);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes a picker left open, for example after returning from the order screen, unless an
        // auto-open is still pending.
        if (!isShow && mSkuDialog != null && mSkuDialog.isShowing()) {
            mSkuDialog.dismiss();
        }

    }

    /**
     * Builds a log line pairing each row's name with its chosen value, using "无" for an empty
     * choice. Any empty choice marks the selection incomplete.
     */
    @Override
    public void selectedAttribute(String[] attr) {
        String str = "";
        boolean complete = true;
        int i=0;
        for(i=0;i<attr.length;i++){
            str = str + " "+dataBean.getAttributes().get(i).getTabName()+"：";
            String ss;
            if(android.text.TextUtils.isEmpty(attr[i])){
                ss = "无";
                complete = false;
            }else {
                ss = attr[i];
            }
            str = str + ss+" ";
        }
        // A SKU is looked up only once every row has a value. A SKU matches when each of its spec
        // values equals some chosen value. For example, attr {"红", "L"} matches a SKU whose specs
        // are 红 and L: length reaches 2, which equals specs.size().
        if(complete){
            selectBean = null;
            isSelectAll = false;
            List<SKUBean> skuBeanList = mSkuBeanList;
            for(SKUBean bean : skuBeanList){
                List<SpecBean> specs = bean.getSpec();
                int length = 0;
                for(SpecBean specBean : specs){
                    String value = specBean.getValue();
                    for(i=0;i<attr.length;i++){
                        if(value.equals(attr[i])){
                            length++;
                            break;
                        }

                    }

                }
                // The first matching SKU wins and the loop stops. If none matches, nothing is
                // selected.
                if (length == specs.size()){
                    // The match is copied into a ChildSKUBean, parsing the id to int and the price
                    // to double.
                    selectBean = new ChildSKUBean();
                    selectBean.setInventory(bean.getInventory());
                    selectBean.setId(Integer.valueOf(bean.getId()));
                    selectBean.setImage(bean.getImage());
                    selectBean.setSalesPrice(Double.valueOf(bean.getSalesPrice()));
                    selectBean.setName(bean.getName());
                    // Each view update is guarded because this callback can run before any dialog
                    // has been built.
                    if (productSKUCover != null){
                        ImageBean img = selectBean.getImage();
                        String url = "";
                        if (img != null) {
                            url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        }
                        Glide.with(this).load(url).error(R.mipmap.icon_default).into(productSKUCover);
                    }
                    if (productSKUName != null){
                        productSKUName.setText(selectBean.getName());
                    }
                    if (productSKUPrice != null){
                        productSKUPrice.setText(String.valueOf(selectBean.getSalesPrice()));
                    }
                    if (productInventory != null){
                        productInventory.setText("库存 " + selectBean.getInventory());
                        // selectInventory is updated only inside this null check.
                        selectInventory = Integer.valueOf(selectBean.getInventory());
                    }

                    // The quantity resets to "0" when the SKU has no stock and to "1" otherwise.
                    if (selectInventory == 0){
                        if (productNum != null){
                            productNum.setText("0");
                        }
                    }else{
                        productNum.setText("1");
                    }
                    isSelectAll = true;
                    break;
                }else{
                    // A SKU that fails to match blanks the stock text before the loop tries the
                    // next one.
                    if (productInventory != null){
                        productInventory.setText("");
                    }
                    continue;
                }
            }
        }
        NiceLog.d(str);
    }

    @Override
    public void uncheckAttribute(String[] attr) {
        selectBean = null;
        isSelectAll = false;
        productInventory.setText("");
        productNum.setText("0");
    }

    /**
     * Serves mFragments and mTitles by position, so both must keep the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Handles messages from the detail fragment. 200 carries a ProductBean in obj and sets the
     * favourite state and logo, 300 opens the picker, 400 shows the title and hides the tabs, and
     * 500 does the reverse.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    ProductBean bean = (ProductBean) msg.obj;
                    isFavorite = bean.isFavorite();
                    if (isFavorite){
                        ivFavor.setImageResource(R.mipmap.home_41);
                    }else{
                        ivFavor.setImageResource(R.mipmap.home_15);
                    }
                    if (bean.getBrandLogoImage() != null) {
                        // The logo path is built only when a brand logo image is present, and
                        // otherwise stays the empty default.
                        logoUrl = TextUtils.buildPicPath(bean.getBrandLogoImage().getId(), bean.getBrandLogoImage().getExt());
                    }
                    break;
                case 300:
                    showDialog();
                    break;
                case 400:
                    tvTitle.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    break;
                case 500:
                    tvTitle.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Prefix that mId is appended to for every share link.
     */
    private static final String HURL = "http://www.shop.example/html/productDetails.html?id=";
    private String logoUrl = "";
    public ProductBean product;
    /**
     * Set by handler message 200 and by the favourite callbacks, and read by the favourite click
     * to choose between add and cancel.
     */
    private boolean isFavorite;
    /**
     * Filled with one entry per title in initFragment, all using the same icon for both states.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
}
