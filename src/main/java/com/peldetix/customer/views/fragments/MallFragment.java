/*
 * Shows the store's product list under a header that holds two banners, and pages the list with
 * pull-to-refresh and load-more. finishCreateView wires up the adapter, the header, the refresh
 * events and a scroll listener that fades in the top bar. ProductServer and BannerServerImpl send
 * their requests and report back to this fragment, as IViewCallBack, through dataCallBack or
 * showError. drop, take and list_option are shared state: each request sets them before it is
 * sent, and the callbacks read them to choose between replacing and appending, and to undo the
 * drop step when a load-more fails.
 */
package com.peldetix.customer.views.fragments;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.MallAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.loader.GlideCornerImageLoader;
import com.peldetix.customer.loader.GlideImageLoader;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.ProductListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.impl.BannerServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DensityUtil;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.KeySearchActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.peldetix.customer.views.widgets.glide.MyBanner;
import com.peldetix.customer.views.widgets.glide.ScaleGallerTransformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MallFragment extends AbsBaseFragment implements IViewCallBack {
    /**
     * Local drawable resources for the gallery-style header banner; only the remote banner below
     * gets its images from the server.
     */
    Integer[] images = {R.mipmap.store_banner2, R.mipmap.store_banner3, R.mipmap.store_banner4};

    @BindView(R.id.rv_mall)
    RecyclerView mRecyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_scan)
    ImageButton ivScan;
    @BindView(R.id.mall_top)
    RelativeLayout rlMallTop;
    @BindView(R.id.et_key_search)
    TextView etKeySearch;

    /**
     * Total count taken from the last product list response.
     */
    private int count;
    private MallAdapter mAdapter;

    /**
     * Paging window sent with every product request; refresh resets it to drop 0, take 10, and
     * each load-more adds take to drop.
     */
    private int drop = 0;
    private int take = 10;
    private int list_option = 1;//1 refresh;2 loadmore;

    private ProductServer mProductServer;
    private MainActivity main;
    private MyBanner myBanner;
    private Banner mBanner;
    private BannerServerImpl bannerServer;
    private List<BannerBean> bannerDatas;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mall;
    }

    /**
     * Total vertical scroll of the list, summed from each onScrolled dy, which drives the top bar
     * fade.
     */
    private int tempY = 0;
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void finishCreateView(Bundle savedInstanceState) {

        ivBack.setVisibility(View.GONE);

        // The product server reports to this fragment through dataCallBack/showError; it must
        // exist before the refresh listeners and onHiddenChanged can call it.
        mProductServer = new ProductServer(this, bindToLifecycle());
        main = (MainActivity) getActivity();

        mAdapter = new MallAdapter(R.layout.item_mall_product, getActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NiceLog.d("----------------------------------- position:" + position + "," + "size:" + mAdapter.getData().size());
                // Guards against positions outside the data list, so a click that does not map to
                // a product is ignored.
                if (position >=0 && position < mAdapter.getData().size()) {
                    ProductBean bean = (ProductBean) mAdapter.getData().get(position);
                    // The chosen product id goes to SharedUtils rather than the intent, because
                    // ProductInfoActivity.newIntent takes only a context; banner clicks for
                    // products do the same.
                    SharedUtils.getInstance().setProductID(String.valueOf(bean.getId()));
                    getActivity().startActivity(ProductInfoActivity.newIntent(getActivity()));
                }

            }
        });

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_header_mall, null);
        // initHeaderViews also creates bannerServer and sends the first banner request, so it must
        // run before any onRefreshing, which calls bannerServer.
        initHeaderViews(view);
        mAdapter.addHeaderView(view);

        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                list_option = 2;
                // Advances the window before the request, e.g. after a refresh drop goes 0 -> 10
                // with take 10; if the request fails, dataCallBack or showError subtract take
                // again so the next try asks for the same page.
                drop = drop + take;
                mProductServer.getProductList(null, null, null, String.valueOf(drop), String.valueOf(take));
            }

            @Override
            public void onRefreshing() {
                // A refresh reloads both the first product page and the banners; the matching
                // dataCallBack branch replaces the list instead of appending.
                list_option = 1;

                drop = 0;
                take = 10;
                mProductServer.getProductList(null, null, null, String.valueOf(drop), String.valueOf(take));

                bannerServer.getBanners(String.valueOf(10));
            }
        });

        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

        // Scroll distance, in pixels, over which the top bar goes from transparent to opaque
        // (400dp converted for this screen).
        float duration = DensityUtil.dip2px(getActivity(), 400);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                tempY += dy;
                int bgColor;
                // The colors are ARGB: 0xf9f9f9 has alpha 0 (fully transparent) and 0xfff9f9f9 is
                // the same grey fully opaque.
                if (tempY < 0) {
                    bgColor = 0xf9f9f9;

                } else if (tempY > duration) {
                    bgColor = 0xfff9f9f9;
                    ivScan.setImageResource(R.mipmap.store_tab_btn_scan1);
                } else {
                    // Interpolates alpha with the scroll fraction; tempY / duration is float
                    // division, so e.g. with duration 1200px and tempY 600 the fraction is 0.5 and
                    // alpha lands near half, about 0x7f.
                    bgColor = (int) evaluator.evaluate(tempY / duration, 0xf9f9f9, 0xfff9f9f9);
                    ivScan.setImageResource(R.mipmap.store_tab_btn_scan);
                }
                rlMallTop.setBackgroundColor(bgColor);

            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so it has to
        // follow bindToRecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setEmptyView(R.layout.layout_empty);

    }

    /**
     * Sets up the local gallery banner and the server-fed banner inside the list header view, and
     * sends the first banner request.
     */
    private void initHeaderViews(View view) {
        myBanner = (MyBanner) view.findViewById(R.id.myBanner);
        myBanner.setGalleyStyle();
        myBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        myBanner.setPageTransformer(false, new ScaleGallerTransformer());
        myBanner.setImages(Arrays.asList(images))
                .setImageLoader(new GlideCornerImageLoader())
                .start();

        mBanner = (Banner) view.findViewById(R.id.banner_mall);
        bannerDatas = new ArrayList<>();
        bannerServer = new BannerServerImpl(this, bindToLifecycle());
        // Asks for 10 banners; the reply arrives in dataCallBack under module "info" /
        // SUB_Module.banner.
        bannerServer.getBanners(String.valueOf(10));

        mBanner.setIndicatorGravity(BannerConfig.CENTER);//set indicator position
        //set time interval
        mBanner.setDelayTime(3000);
        //set banner click listener
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int index_clicked) {
                // index_clicked indexes bannerDatas directly, which works because dataCallBack
                // builds the url list from bannerDatas in the same order.
                BannerBean bannerBean = bannerDatas.get(index_clicked);
                if (bannerBean.getModule().equals("event")) {
                    NiceLog.d("module is event");
                    // An event banner opens only when its link is non-empty; otherwise the click
                    // does nothing.
                    if (!"".equals(bannerBean.getLink()) && bannerBean.getLink() != null) {
                        startActivity(new Intent(getActivity(), ActiveActivity.class).putExtra("link", bannerBean.getLink()));
                    }
                } else if (bannerBean.getModule().equals("info")) {
                    NiceLog.d("module is info");
                    // For info banners, moduleID is passed to the article screen as its id.
                    startActivity(HealthArticalActivity.newIntent(getActivity(), bannerBean.getModuleID()));
                } else if (bannerBean.getModule().equals("product")) {
                    NiceLog.d("module is product");
                    SharedUtils.getInstance().setProductID(bannerBean.getModuleID());
                    startActivity(ProductInfoActivity.newIntent(getActivity()));
                } else { // unknow type
                    NiceLog.e("unknow module type ！- " + bannerBean.getModule());
                }
            }
        });
    }

    /**
     * Back and scan are handed to MainActivity's handler as messages 0 and 1; search opens its own
     * activity.
     */
    @OnClick({R.id.iv_back, R.id.et_key_search, R.id.iv_scan})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // ivBack is hidden in finishCreateView, so this case runs only if it is made
                // visible elsewhere.
                if (null != main) main.getHandler().sendEmptyMessage(0);
                break;
            case R.id.et_key_search:
                getActivity().startActivity(new Intent(getActivity(), KeySearchActivity.class));
                break;
            case R.id.iv_scan:
                main.getHandler().sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String storeModuleType, Constants.ModuleType.SUB_Module sub_module) {
        if (result.contains("success")) {
            if (storeModuleType.equals("product")) {
                if (sub_module == Constants.ModuleType.SUB_Module.list_product) {

                    NiceLog.d("[list_product]" + result);
                    GeneralParser<RespBean<ProductListBean>> parser = new GeneralParser<>();
                    RespBean<ProductListBean> beans = parser.parser(result, new TypeToken<RespBean<ProductListBean>>() {}.getType(), this);

                    // beans.getSuccess() is read without a null check here, unlike the banner
                    // branch, which checks bannersBean first.
                    List<ProductBean> list = beans.getSuccess().getList();
                    count = beans.getSuccess().getCount();

                    // Refresh (1) replaces the data only when the page is non-empty and re-enables
                    // load-more; load-more (2) appends to it instead.
                    if (list_option == 1) {
                        if (list.size() != 0) {
                            mAdapter.setNewData(list);
                        } else {
                            NiceLog.e("mall list data pull fail !");
                        }
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    } else if (list_option == 2) {
                        easyRefreshLayout.loadMoreComplete();
                        if (list.size() != 0) {

                            mAdapter.getData().addAll(list);

                            // A page shorter than 10 items is taken as the last one: load-more is
                            // switched off until the next refresh turns it back on.
                            if (list.size() < 10) {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }
                        } else {
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                        }
                        easyRefreshLayout.loadMoreComplete();

                    }
                    // Appends go straight into getData(), so this full notify is what makes them
                    // visible.
                    mAdapter.notifyDataSetChanged();
                }
            } else if (storeModuleType.equals("info")) {
                if (sub_module == Constants.ModuleType.SUB_Module.banner) {

                    NiceLog.d("[banner]" + result);
                    GeneralParser<RespListBean<BannerBean>> parser = new GeneralParser<>();
                    RespListBean<BannerBean> bannersBean = parser.parser(result, new TypeToken<RespListBean<BannerBean>>() {
                    }.getType(), this);

                    if (bannersBean != null) {
                        // Replaces the banner list wholesale, so a refresh never duplicates
                        // banners; the order kept here is the order clicks index into.
                        bannerDatas.clear();
                        bannerDatas.addAll(bannersBean.getSuccess());

                        //create images urls and titles
                        List<String> urls = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < bannerDatas.size(); i++) {
                            BannerBean bannerBean = bannerDatas.get(i);
                            ImageBean img = bannerBean.getImage();
                            String title = bannerBean.getTitle();
                            String url = "";
                            // A banner without an image still gets an empty url entry, which keeps
                            // urls aligned index-for-index with bannerDatas.
                            if (img != null) url = TextUtils.buildPicPath(img.getId(), img.getExt());
                            NiceLog.d("url:" + url + "," + "title:" + title);
                            urls.add(url);
                            titles.add(title);
                        }
                        mBanner.setImages(urls)   //set glide image loader
                                .setImageLoader(new GlideImageLoader())
                                .start();
                    }
                }
            }
        } else {
            if ("product".equals(storeModuleType)) {
                // A failed load-more undoes its drop step, e.g. 10 back to 0, so the next
                // load-more asks for the same page again.
                if (list_option == 2) {
                    drop = drop - take;
                    easyRefreshLayout.loadMoreComplete();
                } else {
                    easyRefreshLayout.refreshComplete();
                }
            }
            try {
                Class<ErrorBean> errorBeanClass = ErrorBean.class;
                JSONTokener jsonParser = new JSONTokener(result);
                // The error body is expected to be a JSON object with an "error" member, which is
                // mapped to ErrorBean for its message; a reply that is not a JSON object throws
                // ClassCastException and falls through to the generic toast.
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                String errorStr = jsonObject.get("error").toString();

                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(errorBeanClass, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
                ToastUtil.showMessage("请求失败");
            }
        }
    }

    @Override
    public void showError(String error_info) {
        NiceLog.e("[showError]" + error_info);
        if (easyRefreshLayout.isLoading()) {
            // Same rollback as in dataCallBack, but it is chosen from isLoading() rather than
            // list_option.
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        } else if (easyRefreshLayout.isRefreshing()) {
            easyRefreshLayout.refreshComplete();
        }
        // The raw error text is passed to the inherited checkLogin.
        checkLogin(error_info);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads the first product page in refresh mode
        // with the current take; the banners are not reloaded here.
        if (!hidden) {
            list_option = 1;
            drop = 0;
            mProductServer.getProductList(null, null, null, String.valueOf(drop), String.valueOf(take));
        }
    }
}
