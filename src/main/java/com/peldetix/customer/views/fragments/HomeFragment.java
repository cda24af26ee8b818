/*
 * Shows the home screen and fills it from several server requests. When the view is created it
 * builds two lists and asks for notices, product ads and health topics; it asks for banners on
 * every resume. Each reply comes back through dataCallBack, chosen by module and sub-module, and
 * fills the banner carousel, the scrolling notice strip, the product grid or the health list.
 * bannerDatas is shared between that callback and the banner click handler, so a click position
 * maps to the bean behind the same slide. A location listener geocodes the city label on a worker
 * thread and posts the result back to the UI thread, and the floating button opens a full-screen
 * contact popup that dims the window while it is shown.
 */
package com.peldetix.customer.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.HealthNewsAdapter;
import com.peldetix.customer.adapter.KBAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.dialog.TeleInputDialog;
import com.peldetix.customer.loader.GlideImageLoader;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.HealthTopicBean;
import com.peldetix.customer.model.bean.HealthTopicListBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.BannerServerImpl;
import com.peldetix.customer.server.impl.HealthTopicListServerImpl;
import com.peldetix.customer.server.impl.HomeWealthServerImpl;
import com.peldetix.customer.server.impl.NoticesServerImpl;
import com.peldetix.customer.server.impl.ProductAdvServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DensityUtil;
import com.peldetix.customer.uitls.LocationUtil;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.HealthListActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.NoticeListActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.SelectCityActivity;
import com.peldetix.customer.views.widgets.GridDividerItem;
import com.peldetix.customer.views.widgets.ScrollBanner;
import com.peldetix.customer.views.widgets.WrapInScrollGridLayoutManager;
import com.peldetix.customer.views.widgets.WrapInScrollLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the callback for the server objects through IViewCallBack, handles taps on the popup
 * entries through View.OnClickListener, and fades the top bar through the scroll listener.
 */
public class HomeFragment extends AbsBaseFragment implements IViewCallBack, View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    @BindView(R.id.health_news)
    RecyclerView healthNews;
    @BindView(R.id.sb_notice)
    ScrollBanner mNotice;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.kb_rv)
    RecyclerView kbRecycler;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindViews({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
    List<ImageView> kbImgs;
    @BindViews({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    List<LinearLayout> kblls;
    @BindView(R.id.top_icon)
    LinearLayout llTopIcon;
    @BindView(R.id.btn_city)
    Button mLocation;
    @BindView(R.id.iv_scan)
    ImageView mScan;
    FloatingActionButton fb;
    private MainActivity main;
    private BannerServerImpl bannerServer;
    private HomeWealthServerImpl homeWealthServer;
    private NoticesServerImpl noticesServer;
    private HealthTopicListServerImpl healthTopicListServer;
    private ProductAdvServerImpl productAdvServer;
    /**
     * Holds the banners last loaded, in the same order as the image urls given to the carousel, so
     * OnBannerClick can index it directly by slide position.
     */
    private List<BannerBean> bannerDatas;
    private String localCity;
    /**
     * Request code for the city picker; onActivityResult acts only when it gets this code back.
     */
    private static final int SETTING_LOCATION = 21000;
    /**
     * The item click handler reads from this list, and the health-topic callback replaces it and
     * hands the same new list to the adapter, so the two stay in step.
     */
    private List<HealthTopicBean> healthList = new ArrayList<>();
    private HealthNewsAdapter mAdapter;
    private KBAdapter kbAdapter;
    private PopupWindow pop;
    private ImageView iv_out;
    private LinearLayout tel_back;
    private LinearLayout doc_consult;
    private LinearLayout service_consult;
    private LinearLayout health_care;
    /**
     * Built once when the fragment is created and passed to both customer-service chat entries in
     * the popup.
     */
    private CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
    private CSCustomServiceInfo csInfo = csBuilder.nickName("融云").build();


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {

        // The two RecyclerViews sit inside a NestedScrollView; turning off their focus keeps them
        // from taking focus when data arrives and pulling the scroll position down to them.
        healthNews.setFocusable(false);
        kbRecycler.setFocusable(false);
        // Assumes the host activity is MainActivity; the cast throws otherwise. The reference is
        // used later to send messages to that activity's handler.
        main = (MainActivity) getActivity();
        bannerDatas = new ArrayList<>();
        // The banner server is only created here; its request is sent from onResume, so a fresh
        // list is fetched each time the screen comes back.
        bannerServer = new BannerServerImpl(this, bindToLifecycle());
        noticesServer = new NoticesServerImpl(this, bindToLifecycle());
        healthTopicListServer = new HealthTopicListServerImpl(this, bindToLifecycle());
        productAdvServer = new ProductAdvServerImpl(this, bindToLifecycle());

        scrollView.setOnScrollChangeListener(this);
        initRecyclerView();

        //初始化数据
        noticesServer.getNotices("2");
        productAdvServer.getAdvProducts("3");
        healthTopicListServer.getHealthTopicList("JKH", "0", "4", null);

        // The banner click listener reads bannerDatas, which was allocated a few lines above.
        addListerner();
        // Sets 3000 ms between automatic slide changes.
        mBanner.setIndicatorGravity(6);
        mBanner.setDelayTime(3000);
        // Locates the city label: the last known fix now, later fixes through the listener.
        locationListener.onLocationChanged(LocationUtil.getLocation(main, locationListener));
    }


    /**
     * Sets up the product-ad grid with two columns and a divider, and the health-topic list as a
     * vertical list. Both use layout managers that wrap their content inside the scroll view.
     */
    private void initRecyclerView() {
        kbAdapter = new KBAdapter(R.layout.item_kb_layout, getContext());
        kbRecycler.setLayoutManager(new WrapInScrollGridLayoutManager(getContext(), 2));
        kbRecycler.setItemAnimator(new DefaultItemAnimator());
        GridDividerItem gridDividerItem = new GridDividerItem(getContext());
        gridDividerItem.setDivider(R.drawable.grid_divider1);
        kbRecycler.addItemDecoration(gridDividerItem);
        kbRecycler.setHasFixedSize(true);
        kbRecycler.setAdapter(kbAdapter);
        kbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in the grid are BannerBean objects. The product id goes into the
                // SharedUtils singleton before ProductInfoActivity starts, because the intent
                // built by newIntent carries no id, so this order must be kept.
                BannerBean bean = (BannerBean) adapter.getItem(position);
                SharedUtils.getInstance().setProductID(bean.getModuleID());
                startActivity(ProductInfoActivity.newIntent(getActivity()));
            }
        });


        //health
        mAdapter = new HealthNewsAdapter(healthList);
        healthNews.setLayoutManager(new WrapInScrollLinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        healthNews.setItemAnimator(new DefaultItemAnimator());
        healthNews.setHasFixedSize(true);
        healthNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped topic from healthList rather than from the adapter, which works
                // only while healthList is the same list the adapter holds.
                startActivity(HealthArticalActivity.newIntent(getActivity(), healthList.get(position).getId()));
            }
        });
        // Starts the page at the top after the lists are attached.
        scrollView.scrollTo(0, 0);
    }

    private void addListerner() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 根据module区分轮播图点击跳转
                BannerBean bannerBean = bannerDatas.get(position);
                // Picks the click target by module. "event" opens ActiveActivity with the link,
                // "info" opens the article by moduleID, "product" stores the id and then opens the
                // product page, and any other value is only logged. For example, an "event" banner
                // whose link is "" opens nothing.
                if (bannerBean.getModule().equals("event")) {
                    NiceLog.d("module is event");
                    // An empty or null link leads to no navigation, so an event banner without a
                    // target does nothing when tapped.
                    if ("".equals(bannerBean.getLink()) || bannerBean.getLink() == null) {
                    } else {
                        startActivity(new Intent(getActivity(), ActiveActivity.class).putExtra("link", bannerBean.getLink()));
                    }
                } else if (bannerBean.getModule().equals("info")) {
                    NiceLog.d("module is info");
                    startActivity(HealthArticalActivity.newIntent(getActivity(), bannerBean.getModuleID()));
                } else if (bannerBean.getModule().equals("product")) {
                    NiceLog.d("module is product");
                    SharedUtils.getInstance().setProductID(bannerBean.getModuleID());
                    startActivity(ProductInfoActivity.newIntent(getActivity()));
                } else {
                    NiceLog.e("unknow module type ！" + "- " + bannerBean.getModule());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches banners on every resume, and each successful reply replaces the carousel
        // contents.
        bannerServer.getBanners("1");
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the system LocationManager once the view is gone, so later
        // fixes no longer call into this fragment or its label.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroyView();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("info")) {
            if (subModule == Constants.ModuleType.SUB_Module.banner) {
                NiceLog.d("banner bean :" + result);
                RespListBean<BannerBean> bannersBean = new GeneralParser<RespListBean<BannerBean>>().parser(result, new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
                // Applies banners only when the raw text contains "success" and the parsed list is
                // non-empty. The old list is cleared before the new one is copied in, so positions
                // match the new carousel.
                if (result.contains("success")) {
                    if (bannersBean.getSuccess() != null && bannersBean.getSuccess().size() != 0) {
                        bannerDatas.clear();
                        bannerDatas.addAll(bannersBean.getSuccess());
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < bannerDatas.size(); i++) {
                            BannerBean bannerBean = bannerDatas.get(i);
                            ImageBean img = bannerBean.getImage();
                            String url = "";
                            // A banner with no image still adds an empty url so indexes stay
                            // aligned. With three banners where the second has no image, the urls
                            // are [a, "", c], and a tap on slide 1 still maps to the second bean.
                            if (img != null) {
                                url = TextUtils.buildPicPath(img.getId(), img.getExt());
                            }
                            NiceLog.d("banner url:" + url);
                            urls.add(url);
                        }
                        // Restarts the carousel with the new urls and a Glide-backed image loader.
                        mBanner.setImages(urls).setImageLoader(new GlideImageLoader()).start();
                    } else {
                        Toast.makeText(getContext(), "数据获取失败!", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (subModule == Constants.ModuleType.SUB_Module.notice) {
                NiceLog.d("notice bean :" + result);
                RespListBean<BannerBean> bannersBean = new GeneralParser<RespListBean<BannerBean>>().parser(result, new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
                // Pulls one title per notice bean and hands the list to the scrolling strip; an
                // empty list only logs and leaves the strip as it was.
                if (result.contains("success") && bannersBean.getSuccess() != null) {
                    List<String> titles = new ArrayList<>();
                    List<BannerBean> beans = bannersBean.getSuccess();
                    if (beans.size() != 0) {
                        for (int i = 0; i < beans.size(); i++) {
                            BannerBean bannerBean = beans.get(i);
                            String title = bannerBean.getTitle();
                            NiceLog.d("notice title:" + title);
                            titles.add(title);
                        }
                        // The titles are set before scrolling starts, so the strip cycles through
                        // the new list.
                        mNotice.setList(titles);
                        mNotice.startScroll();
                    } else {
                        NiceLog.e("notice data is empty list");
                    }
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.health_topic) {
                NiceLog.d("health_topic :" + result);
                RespBean<HealthTopicListBean> beans = new GeneralParser<RespBean<HealthTopicListBean>>().parser(result, new TypeToken<RespBean<HealthTopicListBean>>() {
                }.getType(), this);
                // Replaces the health list with the reply's list and passes that same list to the
                // adapter, keeping the click handler's healthList in step. The view then scrolls
                // back to the top, because the list grew inside the scroll view.
                if (beans != null) {
                    HealthTopicListBean listBean = beans.getSuccess();
                    healthList = listBean.getList();
                    mAdapter.setNewData(healthList);
                    scrollView.scrollTo(0, 0);
                } else {
                    Toast.makeText(main, "数据获取失败!", Toast.LENGTH_SHORT).show();
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.product_advertisement) {
                NiceLog.d("koubei bean :" + result);
                RespListBean<BannerBean> bannersBean = new GeneralParser<RespListBean<BannerBean>>().parser(result, new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
                // Puts the product ads into the grid only when the list is non-empty; an empty
                // list is logged and the grid keeps its old items.
                if (bannersBean != null) {
                    List<BannerBean> beans = bannersBean.getSuccess();
                    if (beans.size() != 0) {
                        kbAdapter.setNewData(beans);
                        scrollView.scrollTo(0, 0);
                    } else {
                        NiceLog.e("koubei data is empty list");
                    }
                } else {
                    Toast.makeText(getContext(), "数据获取失败!", Toast.LENGTH_SHORT).show();
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.home_wealth) {

            }
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    @OnClick({2131755702, 2131755714, 2131755703, 2131755700, 2131755704, 2131755929, 2131755716, 2131755928,
            2131755699})
    void click(View view) {

        // The mall entries (kbMore, ll_medicine, to_mall) send message 2 to MainActivity's
        // handler, and the scan icon sends message 1; what each message does is decided there.
        switch (view.getId()) {
            case R.id.kbMore:
            case R.id.ll_medicine:
            case R.id.to_mall:
                if (main != null) {
                    main.getHandler().sendEmptyMessage(2);
                }
                break;
            case R.id.ll_notice:
                startActivity(NoticeListActivity.newIntent(getContext()));
                break;
            case R.id.healthMore:
                startActivity(HealthListActivity.newIntent(getContext()));
                break;

            case R.id.fb:
                initPopwindow();
                break;

            case R.id.btn_city:
                // Opens the city picker and expects the chosen city back in onActivityResult under
                // SETTING_LOCATION.
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class), SETTING_LOCATION);
                break;
            case R.id.iv_scan:
                main.getHandler().sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Builds a new full-screen popup on each floating-button tap; both -1 sizes are MATCH_PARENT.
     * Each entry in the popup routes to this fragment's onClick.
     */
    private void initPopwindow() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fb_pop, null);
        pop = new PopupWindow(v, -1, -1);

        tel_back = (LinearLayout) v.findViewById(R.id.tel_back);
        doc_consult = (LinearLayout) v.findViewById(R.id.doc_consult);
        service_consult = (LinearLayout) v.findViewById(R.id.service_consult);
        health_care = (LinearLayout) v.findViewById(R.id.health_care);
        iv_out=(ImageView) v.findViewById(R.id.iv_out);
        iv_out.setOnClickListener(this);
        tel_back.setOnClickListener(this);
        doc_consult.setOnClickListener(this);
        service_consult.setOnClickListener(this);
        health_care.setOnClickListener(this);

        // Taps outside the popup do not dismiss it. It is focusable, and it gets a background
        // drawable; the window is dimmed to 30% just before it is shown.
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        setBackgroundAlpha(0.3f);
        pop.setBackgroundDrawable(new BitmapDrawable());


        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {


                // Restores full window opacity on dismiss. The activity check is there because the
                // popup can be dismissed after the fragment has detached.
                if (getActivity() != null) {
                    setBackgroundAlpha(1f);
                }
            }
        });


        //以某个控件的x和y的偏移量位置开始显示窗口
        pop.showAtLocation(mBanner, Gravity.CENTER,0,0);


    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole activity window, so every view in the activity is dimmed
        // until the value is set back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tel_back:
                pop.dismiss();
                // Dismisses the popup and then shows the phone-number dialog. The confirm handler
                // prompts when the input is empty or fails Tools.validatePhone, and closes the
                // dialog only when the number passes both checks.
                final TeleInputDialog dialog = new TeleInputDialog(getActivity(), R.style.custom_dialog_style);

                if (!dialog.isShowing()) {
                    dialog.show();
                }
                //控制弹出框中得搭配
                dialog.confirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String telenum = dialog.getmEditText().getText().toString().trim();
                        if (android.text.TextUtils.isEmpty(telenum)) {
                            //判断是否为空
                            FastDialogUtils.getInstance().createSingleButtonDialog(getContext(), "请输入您的电话号码");
                        } else if (!Tools.validatePhone(telenum)) {

                            FastDialogUtils.getInstance().createSingleButtonDialog(getContext(), "手机号格式不正确");
                        } else {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }
                });

                break;
            case R.id.doc_consult:
                //融云 pop客服聊天
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_RONG_KEFU_ID", "客服", csInfo);
                pop.dismiss();

                break;
            case R.id.service_consult:
                //融云
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_RONG_KEFU_ID", "客服", csInfo);
                pop.dismiss();
                break;
            case R.id.health_care:
                pop.dismiss();
                // Asks for confirmation first. The confirm button fires ACTION_CALL, which dials
                // directly rather than opening the dialer, and needs the CALL_PHONE permission.
                FastDialogUtils.getInstance().createCustomDialog(getActivity(), "健康咨询电话", "400-000-0000","取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("tel:400-000-0000");
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    }
                });


                break;
            case R.id.iv_out:
                pop.dismiss();
                break;
        }

    }

    /**
     * Stores the geocoded city in localCity and updates the label. setLocalCity changes only the
     * label, so a city picked by hand does not change localCity.
     */
    public void setLocation(String info) {
        localCity = info;
        setLocalCity(localCity);
    }

    public void setLocalCity(String info) {
        mLocation.setText(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the city picker's own request code with RESULT_OK; a null data intent
        // leaves the label unchanged.
        if (requestCode == SETTING_LOCATION && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("city");
                setLocalCity(city);
            }
        }

    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fades the top bar in over the first 200 dp of scroll. alpha = round(offset * 255 /
        // maxOffset), with offset capped at maxOffset. If maxOffset comes to 400 px, scrollY 100
        // gives round(63.75) = 64, and any scrollY of 400 or more gives 255, which is opaque
        // (249,249,249).
        int offset = scrollY;
        int maxOffset = DensityUtil.dip2px(getActivity(), 200);
        if (offset > maxOffset) {
            offset = maxOffset;
        }
        llTopIcon.setBackgroundColor(Color.argb(Math.round(offset * 255 * 1.0f / maxOffset), 249, 249, 249));
    }

    // 位置变化时通过 getAddress(location) 解析城市
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.e("location", location + "....");
            if (location != null) {
                Log.e("location", location.toString());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Address> addresses = getAddress(location);
                        // Treats a null or empty result as no address, and leaves the label
                        // unchanged in that case.
                        int size = addresses == null ? 0 : addresses.size();
                        if (size == 0) {

                        } else {
                            Address address = addresses.get(0);
                            final String city = address.getLocality();
                            // 先切换到主线程
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        setLocation(city);
                                    }
                                });
                            }
                        }
                    }
                }).start();


            } else {
                setLocation("定位中");
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Asks the Geocoder for at most one address in the default locale. It returns null when the
     * location is null or the lookup throws, and callers treat null like an empty list.
     */
    private List<Address> getAddress(Location location) {
        List<Address> add = null;
        if (location != null) {
            try {
                Geocoder gc = new Geocoder(getContext(), Locale.getDefault());

                //地址的集合
                add = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return add;
    }
}
