/*
 * Shows the user's coupons in a RecyclerView inside an EasyRefreshLayout, filled in one of two
 * ways. If the arguments carry a "json" list, it is parsed and shown directly and nothing is
 * requested. Otherwise the "CouponType" argument picks a status, and pages are fetched through
 * AvailableCouponServerImpl using the drop offset and take page size. Replies come back to
 * dataCallBack, and switchState then either replaces or appends the page depending on the
 * isRefresh and isLoadMore flags the pull listener last set. Failures arrive in showError, which
 * closes the spinner and, for a load-more, undoes the offset step.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CouponAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.CouponBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.AvailableCouponServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 我的优惠券
 */

public class MyCouponFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.my_coupon_list_null)
    LinearLayout emptyView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.my_coupon_fragment_list)
    RecyclerView couponList;
    private CouponAdapter adapter;
    private List<CouponBean.ListBean> list = new ArrayList<>();
    String type;
    /**
     * Built with this fragment as its callback, so every reply lands in dataCallBack or showError
     * below.
     */
    private AvailableCouponServerImpl availableCouponServer = new AvailableCouponServerImpl(this, bindToLifecycle());
    private List<CouponBean.ListBean> productList = new ArrayList<>();
    private List<Integer> couponIds = new ArrayList<>();
    private String couponType;
    private String json;
    /**
     * drop is the offset sent to the server and take is the page size; after two load-mores drop
     * is 20.
     */
    private int drop = 0;
    private int take = 10;
    /**
     * Both flags stay false for the first load started in finishCreateView, which is how
     * switchState tells that load apart from a pull.
     */
    boolean isRefresh;
    boolean isLoadMore;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        initListener();
        couponList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with arguments,
        // and couponType must be non-null when no "json" is given because equals is called on it.
        couponType = (String) bundle.get("CouponType");
        json = (String) bundle.get("json");
        if (json != null) {
            // The anonymous TypeToken subclass keeps the generic element type so Gson can build
            // CouponBean.ListBean items rather than maps.
            Type type = new TypeToken<List<CouponBean.ListBean>>() {
            }.getType();
            productList = new Gson().fromJson(json, type);
            adapter = new CouponAdapter(getActivity(), productList);
            adapter.setType("1");
            couponList.setAdapter(adapter);
        } else {
            adapter = new CouponAdapter(getActivity(), list);
            couponList.setAdapter(adapter);
            // "1", "2" and "3" map to the server statuses available, consumed and expired; any
            // other value leaves type unset.
            if (couponType.equals("1")) {
                type = "available";
            } else if (couponType.equals("2")) {
                type = "consumed";
            } else if (couponType.equals("3")) {
                type = "expired";
            }
            adapter.setType(couponType);
            // First page: drop 0 and take 10, with both flags false.
            availableCouponServer.getCouponList(type, drop, take);
        }
    }

    private void initListener() {
        //easylayout的事件监听器
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                isRefresh = false;
                // Advances by one page, e.g. 0 to 10 to 20.
                drop = drop + take;
                availableCouponServer.getCouponList(type, drop, take);
            }

            @Override
            public void onRefreshing() {
                isLoadMore = false;
                isRefresh = true;
                // A refresh restarts from offset 0, so the next load-more asks for 10 again.
                drop = 0;
                availableCouponServer.getCouponList(type, drop, take);
            }
        });
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Success is decided by a substring test on the raw reply text, not by parsing.
        if (result.contains("success")) {
            // Only a "user_info" reply with the coupon_available_list sub-module is handled; other
            // successful replies are ignored.
            if (module.equals("user_info")) {
                NiceLog.d("[coupon_available_list]" + result);
                if (subModule.equals(Constants.ModuleType.SUB_Module.coupon_available_list)) {
                    GeneralParser<RespBean<CouponBean>> parser = new GeneralParser<>();
                    RespBean<CouponBean> respBean = parser.parser(result, new com.google.gson.reflect.TypeToken<RespBean<CouponBean>>() {
                    }.getType(), this);
                    if (respBean != null && respBean.getSuccess() != null) {
                        CouponBean couponBean = respBean.getSuccess();
                        switchState(couponBean);
                    }
                }
            }
        } else {
            // The error body is read as a JSON object with an "error" member; a non-object top
            // level throws ClassCastException, which is printed like a JSONException.
            try {
                Class<ErrorBean> c = ErrorBean.class;
                JSONTokener jsonParser = new JSONTokener(result);
                Object nextValue = jsonParser.nextValue();
                JSONObject jsonObject1 = (JSONObject) nextValue;
                String errorStr = jsonObject1.get("error").toString();
                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();

            }

        }
    }

    private void switchState(CouponBean couponBean) {
        // The list field is replaced by the new page each time, so it never holds more than one
        // page.
        list = couponBean.getList();
        if (list.size() > 0) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            // Initial load: the page simply replaces the adapter contents.
            if (!isRefresh && !isLoadMore) {
                adapter.update(list);
            }
            if (isRefresh) {
                easylayout.refreshComplete();
                easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                adapter.update(list);
            } else if (isLoadMore) {
                easylayout.loadMoreComplete();
                // A short page, e.g. 7 items with take 10, is taken as the last one and turns
                // load-more off.
                if (list.size() < take) {
                    easylayout.setLoadMoreModel(LoadModel.NONE);
                }
                adapter.addData(list);
            }

        } else {
            if (isLoadMore) {
                easylayout.loadMoreComplete();
                easylayout.setLoadMoreModel(LoadModel.NONE);
            } else if (isRefresh) {
                easylayout.refreshComplete();
                easylayout.setLoadMoreModel(LoadModel.NONE);
                adapter.update(list);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                easylayout.setLoadMoreModel(LoadModel.NONE);
            }

        }
    }

    @Override
    public void showError(String error) {
        // Undoing the step lets the next load-more ask for the same page again, e.g. drop 20 goes
        // back to 10.
        if (isRefresh) {
            easylayout.refreshComplete();
        } else if (isLoadMore) {
            easylayout.loadMoreComplete();
            drop = drop - take;
        }
        // Errors containing "rename" skip the base-class login check.
        if (!error.contains("rename")) {
            checkLogin(error);
        }
    }
}
