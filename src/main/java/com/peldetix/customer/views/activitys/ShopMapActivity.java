/*
 * Shows a map centred on the user's location, asks the server for nearby shops that stock the
 * items passed in the intent, and puts one marker per returned shop on the map. initViews reads
 * the "ids" and "comboIds" extras, creates the server and turns on the location layer. Each
 * location callback recentres the camera and sends a shop request whose item list comes from
 * genaraParams. The reply arrives in dataCallBack, which fills localShop and adds the markers on
 * the UI thread. localShop is also the data behind the "for more" dialog, and both a marker's info
 * window and a dialog entry open the driving route page.
 */
package com.peldetix.customer.views.activitys;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.LocalPharmacyAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.NearbyShop;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.GetShopServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.AppUtil;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图也,附近的药店列表
 * 1：用户定位回调当前位置信息，使用当前位置信息，请求服务器附近有药品的药店
 * 2：用户点击查看更多，显示列表
 */
public class ShopMapActivity extends AbsBaseActivity implements IViewCallBack, AMap.OnMyLocationChangeListener, LocalPharmacyAdapter.GoListener, INaviInfoCallback {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_key_search)
    EditText etKeySearch;
    @BindView(R.id.btn_forMore)
    Button btnForMore;

    /**
     * Obtained from mMapView in initViews; the listeners and callbacks below all use it.
     */
    private AMap aMap;
    MyLocationStyle myLocationStyle;
    /**
     * Holds the shops from the latest non-empty reply and is handed to the adapter of the list
     * dialog.
     */
    private List<NearbyShop> localShop = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Both extras are expected to be present, because genaraParams calls size() on each list.
        ids = bundle.getStringArrayList("ids");
        comboIds = bundle.getStringArrayList("comboIds");
        // Created before the location layer is enabled, since onMyLocationChange uses it to send
        // each request.
        server = new GetShopServerImpl(this, bindToLifecycle());
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnInfoWindowClickListener(listener);

        //定位蓝点样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Location updates are requested every 2000 ms, and each update that reaches
        // onMyLocationChange sends a new shop request.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_map;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only the product/get_shop reply is handled here; other modules are ignored. "success" is
        // checked as a substring of the raw text before any parsing.
        if ("product".equals(module) && subModule == Constants.ModuleType.SUB_Module.get_shop) {
            NiceLog.d("[properties]" + result);
            if (result.contains("success")) {
                GeneralParser<RespListBean<NearbyShop>> parser = new GeneralParser<>();
                final RespListBean<NearbyShop> nearbyShopListBean = parser.parser(result.toString(), new TypeToken<RespListBean<NearbyShop>>() {
                }.getType(), this);
                // Toasts and marker creation touch views, so this work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list only shows a toast; localShop and the existing
                        // markers stay as they are.
                        if (nearbyShopListBean.getSuccess() == null || nearbyShopListBean.getSuccess().size() == 0) {
                            ToastUtil.showMessage("周围不存在有相关药品的药店");
                            return;
                        }
                        List<NearbyShop> nearbyShop = nearbyShopListBean.getSuccess();
                        if (localShop.size() != 0) {
                            localShop.clear();
                        }
                        localShop.addAll(nearbyShop);
                        if (localShop.size() == 0) {
                            ToastUtil.showMessage("周围不存在有相关药品的药店");
                            return;
                        }
                        //构造多个markerOption 点
                        final ArrayList<MarkerOptions> options = new ArrayList<>();
                        for (NearbyShop shop : nearbyShop) {
                            MarkerOptions makerOptions = new MarkerOptions();
                            // Latitude and longitude arrive as strings, so each must be numeric or
                            // Double.valueOf throws NumberFormatException.
                            final LatLng latLng = new LatLng(Double.valueOf(shop.getLatitude()), Double.valueOf(shop.getLongitude()));
                            makerOptions.alpha(0.8f);
                            makerOptions.position(latLng);
                            // The shop name is stored in the snippet, and the info-window click
                            // listener reads it back as the destination name.
                            makerOptions.snippet(shop.getName());
                            // The info window title is "到这去" followed by the sale state that
                            // DateUtil derives from the opening and closing times.
                            makerOptions.title("到这去" + DateUtil.getSaleState(shop.getOpenTime(), shop.getCloseTime()));
                            makerOptions.period(18);
                            options.add(makerOptions);
                        }
                        // Passing false leaves the camera where onMyLocationChange placed it,
                        // instead of moving it to the markers.
                        aMap.addMarkers(options, false);
                    }
                });
            } else {
                ToastUtil.showMessage("周围不存在有相关药品的药店");
            }
        }
    }

    /**
     * Builds a query string listing combos first and then SKUs, each with quantity 1, indexed
     * continuously. Example: comboIds [c1] and ids [s1, s2] give
     * items[0].id=c1&items[0].quantity=1&items[0].type=combo&items[1].id=s1&items[1].quantity=1&items[1].type=sku&items[2]…
     * for s2. Two empty lists give "".
     */
    private String genaraParams(List<String> comboIds, List<String> ids) {
        StringBuilder sb = new StringBuilder();
        if (comboIds.size() != 0) {
            for (int i = 0; i < comboIds.size(); i++) {
                sb.append("items[" + i + "].id=" + comboIds.get(i) + "&");
                sb.append("items[" + i + "].quantity=1&");
                sb.append("items[" + i + "].type=combo");
                if (i < (comboIds.size() - 1)) {
                    sb.append("&");
                }
            }
        }
        // i is the index offset for the SKUs and equals comboIds.size() in both branches, which is
        // 0 when there are no combos. The joining "&" is added only when both lists are non-empty.
        int i;
        if (comboIds.size() != 0) {
            i = comboIds.size();
            if (ids.size() != 0) {
                sb.append("&");
            }
        } else {
            i = comboIds.size();
        }

        if (ids.size() != 0) {
            for (int j = 0; j < ids.size(); j++) {
                sb.append("items[" + (j + i) + "].id=" + ids.get(j) + "&");
                sb.append("items[" + (j + i) + "].quantity=1&");
                sb.append("items[" + (j + i) + "].type=sku");
                if (j < (ids.size() - 1)) {
                    sb.append("&");
                }
            }
        }
        return sb.toString();
    }


    @Override
    public void showError(String error) {
        // Errors are passed to checkALogin in the base class.
        checkALogin(error);
    }

    /**
     * The MapView needs the activity's lifecycle calls forwarded to it, so onDestroy, onResume,
     * onPause and onSaveInstanceState all pass the call on.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_back, R.id.btn_forMore, R.id.iv_search})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_forMore:
                showPharmacyPop(view);
                break;
        }
    }

    private GetShopServerImpl server;
    /**
     * Tapping a marker toggles its info window. Returning true marks the event as consumed, so the
     * map's default marker-click handling does not run.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
            return true;
        }
    };

    private List<String> ids;
    private List<String> comboIds;
    /**
     * Opens the route page for driving to the marker. Only the destination is given: the snippet
     * (the shop name) and the marker position. This activity receives the navigation callbacks.
     */
    AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            //点击跳转到地图
            final LatLng latlng = marker.getPosition();
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, new Poi(marker.getSnippet(), latlng, ""), AmapNaviType.DRIVER), ShopMapActivity.this);
        }
    };

    /**
     * All navigation callbacks of INaviInfoCallback are left empty, so route and navigation events
     * are ignored here.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // The zoom is kept at 14 or closer, and the camera animates to zoom 15 on the new
        // position.
        aMap.setMinZoomLevel(14);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
        String params = genaraParams(comboIds, ids);
        // Longitude is passed before latitude, with a radius of "2000" and the item query built
        // from the intent extras.
        server.getShop(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), "2000", params);
    }

    /**
     * Called by LocalPharmacyAdapter when an entry is tapped. It opens the same driving route page
     * as the info window, using the shop's own name and coordinates.
     */
    @Override
    public void goMap(NearbyShop pharmacy) {
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, new Poi(pharmacy.getName(), new LatLng(Double.valueOf(pharmacy.getLatitude()), Double.valueOf(pharmacy.getLongitude())), ""), AmapNaviType.DRIVER), ShopMapActivity.this);
    }

    /**
     * Shows a dialog listing localShop in a vertical RecyclerView.
     */
    private void showPharmacyPop(View view) {
        //弹出药店列表，供用户选择
        AlertDialog.Builder builder = new AlertDialog.Builder(ShopMapActivity.this, R.style.quick_option_dialog);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LocalPharmacyAdapter adapter = new LocalPharmacyAdapter(localShop, this,this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show(), because the dialog builds its own layout when it
        // is first shown, and that would replace a view set earlier.
        window.setContentView(recyclerView);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1920-pixel-high screen gives a y offset of 960, which pushes the dialog
        // down from the centre toward the bottom.
        params.y = (int) (AppUtil.screenHeight * 0.5); //根据实际屏幕位置来确定Y偏移位置 0,0 居中
        // 设置对话框的width 和 height
        window.setLayout(AppUtil.screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
        // A dim amount of zero leaves the map behind the dialog undimmed.
        window.setDimAmount(0.0f);
    }


}
