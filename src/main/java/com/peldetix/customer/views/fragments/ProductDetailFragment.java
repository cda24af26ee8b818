/*
 * Shows one product's detail page. On creation it builds three bottom tabs that swap the web
 * detail, config and comment fragments into fl_content, reads the product id from SharedUtils and
 * sends five ProductServer requests: images, info, SKUs, and "cot" and "standard" combos. Each
 * reply returns through dataCallBack, which routes by module and sub-module. Images fill the
 * banner, and info fills the texts and is passed to the host activity and the master handler. SKU
 * ids collect in ids, and combos collect in comsList and are drawn as picture rows. Taps and slide
 * changes go to ShopMapActivity, ComProuductActivity or master as codes 300, 400 and 500.
 */
package com.peldetix.customer.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.loader.GlideImageLoader;
import com.peldetix.customer.model.bean.ComBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.model.bean.SKUBean;
import com.peldetix.customer.model.entity.TabEntity;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DensityUtil;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.ComProuductActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.ShopMapActivity;
import com.peldetix.customer.views.widgets.SlideDetailsLayout;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Receives server replies as an IViewCallBack and open/close events of the sliding details panel
 * as its listener.
 */
public class ProductDetailFragment extends AbsBaseFragment implements IViewCallBack, SlideDetailsLayout.OnSlideDetailsListener {
    /**
     * Image carousel, given its URL list when the images reply arrives.
     */
    @BindView(R.id.home_arl)

    Banner mBanner;
    @BindView(R.id.fl_content)
    FrameLayout mBottomContent;
    @BindView(R.id.tv_product_title)
    TextView mTextViewProductTitle;
    @BindView(R.id.tv_product_summary)
    TextView mTextViewProductSummary;
    @BindView(R.id.tv_new_price)
    TextView mTextViewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_sku)
    RelativeLayout rlSku;
    @BindView(R.id.more_discount)
    TextView moreDiscount;
    @BindView(R.id.ll_group_info)
    LinearLayout llGroupInfo;
    @BindView(R.id.ll_group_pics)
    LinearLayout llGroupPics;

    @BindView(R.id.tl_nav)
    CommonTabLayout mTab;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    private ProductServer mProductServer;
    /**
     * The three tab titles, matched by position with fragmentList in finishCreateView: web detail,
     * then config, then comments.
     */
    private String[] mTitles = {"图文详情", "说明书", "评价"};

    /**
     * Product id read from SharedUtils in finishCreateView. If it is empty, no request is sent and
     * the page keeps its layout defaults.
     */
    private String pId;
    
    /**
     * Product from the latest info reply, and null until that reply arrives.
     */
    private ProductBean mBean;
    
    /**
     * Banner URLs. Each images reply empties the list before refilling it, so a repeated reply
     * replaces the old images.
     */
    private List<String> mUrls = new ArrayList<>();
    /**
     * Host activity set in onAttach. It is the context for views built in code, and it receives
     * the loaded product in its product field.
     */
    private ProductInfoActivity activity;
    /**
     * SKU ids as strings, in reply order. They are sent to ShopMapActivity under the key "ids".
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Combo ids sent to ShopMapActivity. They are refilled from comsList on each location tap.
     */
    private ArrayList<String> comboIds = new ArrayList<>();
    /**
     * The host supplies this handler. onStatucChanged calls it without a null check, so it must be
     * set before the details panel can be slid.
     */
    public Handler getMaster() {
        return master;
    }

    public void setMaster(Handler master) {
        this.master = master;
    }

    // Host handler: 200 product info loaded, 300 SKU selection, 400/500 details opened/closed
    private Handler master;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than ProductInfoActivity.
        activity = (ProductInfoActivity) context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_details;
    }
    /**
     * One tab entity per title. It is filled in finishCreateView and handed to mTab.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected void finishCreateView(Bundle state) {
        // The three child fragments are added below in the same order as mTitles, so tab i shows
        // fragmentList.get(i).
        ProductConfigFragment goodsConfigFragment = new ProductConfigFragment();
        ProductInfoWebFragment goodsInfoWebFragment = new ProductInfoWebFragment();
        ProductCommentFragment downCommentFragment = new ProductCommentFragment();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (fragmentList.size() > 0) fragmentList.clear();
        fragmentList.add(goodsInfoWebFragment);
        fragmentList.add(goodsConfigFragment);
        fragmentList.add(downCommentFragment);

        svSwitch.setOnSlideDetailsListener(this);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.icon_default, R.mipmap.icon_default));
        }

        // The tab layout swaps the selected fragment into fl_content through the activity's
        // fragment manager.
        mTab.setTabData(mTabEntities, getActivity(), R.id.fl_content, fragmentList);

        // The server is tied to this fragment's lifecycle and reports back to dataCallBack and
        // showError. The five replies can arrive in any order.
        mProductServer = new ProductServer(this, bindToLifecycle());
        pId = SharedUtils.getInstance().getProductID();
        if (!TextUtils.isEmpty(pId)) {
            mProductServer.getImages(pId);
            mProductServer.getProductInfo(pId);
            mProductServer.getSKUById(pId);
            mProductServer.getSKUCombosById(pId,"cot");
            mProductServer.getSKUCombosById(pId,"standard");
        }
    }

    /**
     * Combos from both combo replies, kept so that a location tap can collect their ids.
     */
    private List<ComBean> comsList = new ArrayList<>();

    /**
     * Appends one item per combo to linearLayout. Each item has the combo name and a row of
     * product thumbnails with a "+" icon between neighbours. For example, a combo of 3 products
     * gives 3 thumbnails and 2 icons. Nothing is removed first, so each call adds to what is
     * already shown.
     */
    private void initGroupPics(List<ComBean> list, LinearLayout linearLayout) {
        // dp values are turned into pixels: 75dp square thumbnails, 4dp side margins on the "+"
        // icons and a 30dp top margin to lower them toward the middle of the thumbnails.
        int width = DensityUtil.dip2px(activity, 75);
        int leftPadding = DensityUtil.dip2px(activity, 4);
        int topPadding = DensityUtil.dip2px(activity, 30);
        for (int i = 0; i < list.size(); i++) {
            // The wrapper carries the 20dp gap to the next combo. The view is inflated with a null
            // parent, so its own root layout params are not applied.
            LinearLayout ll_group_item = new LinearLayout(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dip2px(getActivity(), 20);
            ll_group_item.setLayoutParams(params);
            ComBean combean = list.get(i);
            List<ComProductBean> goodsList = combean.getSkus();
            
            View view = LayoutInflater.from(activity).inflate(R.layout.item_group_info_goods, null);
            
            TextView tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            tv_group_name.setText(combean.getName());
            // Long combo names stay on one line of at most 10 ems and end in an ellipsis.
            tv_group_name.setLines(1);
            tv_group_name.setMaxEms(10);
            tv_group_name.setEllipsize(android.text.TextUtils.TruncateAt.END);
            LinearLayout ll_group_goods_container= (LinearLayout) view.findViewById(R.id.ll_group_goods_container);
            
            // Decoded once per combo, and the same bitmap is shared by all of that combo's "+"
            // icons.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.add_normal);
            for (int j = 0; j < goodsList.size(); j++) {
                ComProductBean bean = goodsList.get(j);

                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(width, width);
                imageView.setLayoutParams(ivLp);
                
                ImageBean img = bean.getImage();
                // A product with no image leaves url empty, and Glide is given the default icon as
                // both placeholder and error image.
                String url = "";
                if(img != null){
                    url = TextUtils.buildPicPath(img.getId(),img.getExt());
                }
                
                Glide.with(activity)
                        .load(url)
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default)
                        .into(imageView);

                // "+" separator between the products of a combo
                ImageView image = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(leftPadding, topPadding, leftPadding, 0);
                image.setLayoutParams(lp);
                image.setImageBitmap(bitmap);
                
                ll_group_goods_container.addView(imageView);
                // The "+" icon is added after every product except the last, so it only ever sits
                // between two thumbnails.
                if (j != goodsList.size() - 1){
                    ll_group_goods_container.addView(image);
                }
            }
            ll_group_item.addView(view);
            linearLayout.addView(ll_group_item);
        }
    }
    

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Success is a plain substring test on the raw reply. A success reply for any module other
        // than "product" is ignored without a log.
        if (result.contains("success")) {
            if (module.equals("product")) {
                Gson gson = new Gson();
                
                if(subModule == Constants.ModuleType.SUB_Module.detail){
                    // Detail text is only logged. No view shows it.
                    String detailStr = ((RespBean<String>)gson.fromJson(result,new TypeToken<RespBean<String>>() {}.getType())).getSuccess();
                    NiceLog.d("[detail] :" + detailStr);
                }
                else if(subModule == Constants.ModuleType.SUB_Module.images){
                    RespListBean<ImageBean> imagesBean = gson.fromJson(result,new TypeToken<RespListBean<ImageBean>>(){}.getType());
                    mUrls.clear();
                    mUrls.addAll(TextUtils.buildPicPathList(imagesBean.getSuccess()));
                    for(ImageBean b:imagesBean.getSuccess()){
                        NiceLog.d("产品图片："+TextUtils.buildPicPath(b.getId(),b.getExt()));
                    }
                    //设置图片集合
                    mBanner.setImages(mUrls).setImageLoader(new GlideImageLoader()).start();
                }
                else if(subModule == Constants.ModuleType.SUB_Module.info){
                    RespBean<ProductBean> productBean = gson.fromJson(result,new TypeToken<RespBean<ProductBean>>(){}.getType());
                    mBean = productBean.getSuccess();
                    NiceLog.d("[info] :" + mBean);
                    // Shares the product with the host activity before the views are filled.
                    activity.product = productBean.getSuccess();
                    mTextViewProductTitle.setText(mBean.getName());
                    mTextViewProductSummary.setText(mBean.getDescription());
                    // The minimum sales price is shown as the current price and the maximum as the
                    // old price, each with a "￥" prefix.
                    mTextViewPrice.setText(String.valueOf("￥" + mBean.getMinSalesPrice()));
                    tvOldPrice.setText(("￥" +mBean.getMaxSalesPrice()));
                    
                    if(master!=null) {
                        // Sends message 200 to the host with the product as the message object.
                        master.obtainMessage(200,mBean).sendToTarget();
                    }
                } 
                else if (subModule == Constants.ModuleType.SUB_Module.sku){
                    NiceLog.d("[sku]" + result);
                    GeneralParser<RespListBean<SKUBean>> parser = new GeneralParser<>();
                    // Each SKU id is appended to ids, which is not cleared here, so a second SKU
                    // reply appends its ids again after the first.
                    List<SKUBean> skuBeanList = parser.parser(result, new TypeToken<RespListBean<SKUBean>>() {
                    }.getType(), this).getSuccess();
                    // A null list only logs an error, and ids keeps what it had.
                    if (skuBeanList != null) {
                        for (SKUBean bean : skuBeanList) {
                            ids.add(String.valueOf(bean.getId()));
                        }
                    } else {
                        NiceLog.e("获取数据失败!");
                    }
                }else if (subModule == Constants.ModuleType.SUB_Module.combos){
                    NiceLog.d("[combos]" + result);
                    GeneralParser<RespListBean<ComBean>> parser = new GeneralParser<>();
                    RespListBean<ComBean> comsbean = parser.parser(result, new TypeToken<RespListBean<ComBean>>() {
                    }.getType(), this);
                    // A null or empty list leaves llGroupInfo as the layout sets it. A non-empty
                    // reply (cot and standard each send one) adds its combos to comsList and its
                    // pictures after any already in llGroupPics.
                    if (comsbean.getSuccess() != null && comsbean.getSuccess().size() != 0) {
                        llGroupInfo.setVisibility(View.VISIBLE);
                        comsList.addAll(comsbean.getSuccess());
                        initGroupPics(comsbean.getSuccess(), llGroupPics);
                    }

                }
                else {
                    // Any other sub-module of "product" is logged and dropped.
                    NiceLog.e("unknow sub module type !");
                }
            }
        } else {
            // Malformed JSON, a top-level value that is not an object or a missing "error" key is
            // printed and no toast appears.
            try {
                // A reply without "success" is treated as an error body. Its top-level "error"
                // member is turned into text, converted to an ErrorBean, and that bean's message
                // is shown as a toast.
                JSONTokener jsonParser = new JSONTokener(result);
                Class<ErrorBean> c = ErrorBean.class;
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                String errorStr = jsonObject.get("error").toString();
                ToastUtil.showMessage(((ErrorBean) Tools.getInstanceByJson(c, errorStr)).getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Logs the error and passes it to checkLogin from the base fragment.
        NiceLog.e("[showError]"+error);
        checkLogin(error);
    }

    /**
     * Handles taps on the location row, the SKU row and the more-discounts entry.
     */
    @OnClick({
            R.id.rl_location,
            R.id.rl_sku,
            R.id.more_discount
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                // Opens the map screen with the SKU ids and combo ids as two string lists in the
                // extras.
                Intent intent = new Intent(getContext(), ShopMapActivity.class);
                Bundle bundle = new Bundle();
                // comboIds is rebuilt from comsList on each tap, so it holds the combos of both
                // replies. Either list may be empty if its reply has not arrived.
                comboIds.clear();
                if (comsList != null && comsList.size() != 0) {
                    for (ComBean bean : comsList) {
                        comboIds.add(bean.getId());
                    }
                }
                bundle.putStringArrayList("comboIds",comboIds);
                bundle.putStringArrayList("ids", ids);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_sku:
                // The SKU row only signals code 300 to the host, and only when a handler is set.
                if(master!=null) {
                    master.sendEmptyMessage(300);
                }
                break;
            case R.id.more_discount:
                // Opens the combo product screen with no extras.
                Intent it = new Intent(getContext(), ComProuductActivity.class);
                startActivity(it);
                break;

        }

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // OPEN sends 400, and any other status sends 500.
        if (status == SlideDetailsLayout.Status.OPEN) {
            master.sendEmptyMessage(400);
        } else {
            master.sendEmptyMessage(500);
        }
    }
}
