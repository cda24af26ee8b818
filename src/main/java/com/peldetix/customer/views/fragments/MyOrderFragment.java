/*
 * Lists the user's orders for one status group, chosen by the "OrderType" argument, and handles
 * the action buttons on each order row. The group becomes a statuses[i] query string that every
 * page request reuses, with paging driven by drop, take and list_option. Pay, cancel and
 * confirm-receipt requests share this fragment as their callback, so dataCallBack dispatches on
 * the sub-module. After a cancel or confirm it reloads the first page, and a pay reply opens
 * PayActivity with the returned URL. View changes from callbacks are posted through the host
 * activity's runOnUiThread.
 */
package com.peldetix.customer.views.fragments;

import android.content.Intent;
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
import com.peldetix.customer.adapter.OrderAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.BigOrderBean;
import com.peldetix.customer.model.OrderBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.CancelOrderServerImpl;
import com.peldetix.customer.server.impl.ConfirmOrderServerImpl;
import com.peldetix.customer.server.impl.GetOrderListServerImpl;
import com.peldetix.customer.server.impl.OrderPayServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.activitys.MyOrderActivity;
import com.peldetix.customer.views.activitys.OrderPjActivity;
import com.peldetix.customer.views.activitys.PayActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单
 */
public class MyOrderFragment extends AbsBaseFragment implements IViewCallBack {

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.my_order_list)
    RecyclerView myRecyclerView;

    /**
     * Cast from getActivity(), so the fragment must be hosted by MyOrderActivity; it is used for
     * runOnUiThread and as the dialog context.
     */
    private MyOrderActivity activity;
    private GetOrderListServerImpl getOrderListServer = new GetOrderListServerImpl(this, bindToLifecycle());
    private List<OrderBean> orderList = new ArrayList<>();
    private OrderAdapter mAllOrderAdapter;

    /**
     * These three servers and the list server all report to the same dataCallBack, which tells
     * them apart by subModule.
     */
    private OrderPayServerImpl orderPayServer = new OrderPayServerImpl(this, bindToLifecycle());
    private CancelOrderServerImpl cancelOrderServer = new CancelOrderServerImpl(this, bindToLifecycle());
    private ConfirmOrderServerImpl confirmReceive = new ConfirmOrderServerImpl(this, bindToLifecycle());

    private int drop = 0;
    private int take = 10;
    private int count = 0;
    private int list_option = 1;  //1为下拉刷新 2为上拉加载
    /**
     * Query string built once in finishCreateView and sent with every list request.
     */
    private String params;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        activity = (MyOrderActivity) getActivity();
        getOrderListServer = new GetOrderListServerImpl(this, bindToLifecycle());
        String arg = getArguments().getString("OrderType");
        StringBuilder sb = new StringBuilder();
        // The nine statuses the "0" (all orders) case joins into the query.
        String[] all = {"pending","success","done","shipped","returning","returned","failed","canceled","arrived"};
        // For "0" this yields statuses[0]=pending&statuses[1]=success&...&statuses[8]=arrived; an
        // unknown OrderType leaves params as an empty string.
        if ("0".equals(arg)){
            for (int i = 0; i < all.length; i++){
                sb.append("statuses["+i+"]=").append(all[i]);
                if (i < all.length-1){
                    sb.append("&");
                }
            }
        }else if ("1".equals(arg)){
            sb.append("statuses[0]=pending&statuses[1]=failed");
        }else if ("2".equals(arg)){
            sb.append("statuses[0]=success&statuses[1]=shipped&statuses[2]=arrived");
        }else if ("3".equals(arg)){
            sb.append("statuses[0]=done&statuses[1]=returned&statuses[2]=returning");
        }
        params = sb.toString();
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAllOrderAdapter = new OrderAdapter(getActivity(), orderList);
        myRecyclerView.setAdapter(mAllOrderAdapter);
        // Load-more starts enabled; it is turned off only after a short page.
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        //easylayout的事件监听器
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                list_option = 2;
                // Next page offset, e.g. 0 to 10 to 20.
                drop = drop + take;
                getOrderListServer.getOrderList(drop, take,params);
            }

            @Override
            public void onRefreshing() {
                list_option = 1;
                drop = 0;
                // A refresh resets both offset and page size before asking for the first page.
                take = 10;
                getOrderListServer.getOrderList(drop, take,params);
            }
        });
        mAllOrderAdapter.setListener(new OrderAdapter.MyBtnOnClickListener() {
            @Override
            public void btnClick(int id, View view) {
                final String orderID = id + "";
                int childCount = myRecyclerView.getChildCount();
                final String tag = (String) view.getTag();
                // The clicked view's tag picks the action: "0" pays, "1" cancels after a
                // confirmation dialog, "3" opens OrderPjActivity with the order id, and "4"
                // confirms receipt after a dialog; other tags do nothing.
                if ("0".equals(tag)) {
                    orderPayServer.pay(orderID);
                } else if ("1".equals(tag)) {
                    FastDialogUtils.getInstance().createCustomDialog(activity, "确定取消吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrderServer.cancelOrder(orderID);
                        }
                    });
                } else if ("3".equals(tag)) {
                    startActivity(new Intent(activity, OrderPjActivity.class).putExtra("orderID",orderID));
                }else if ("4".equals(tag)){
                    FastDialogUtils.getInstance().createCustomDialog(activity, "确定确认收货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceive.confirmOrder(orderID);
                        }
                    });
                }
            }
        });
        // Initial load; list_option is still 1, so the reply is handled as a refresh.
        drop = 0;
        take = 10;
        getOrderListServer.getOrderList(drop, take,params);
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Success is judged by a substring test on the raw reply.
        if (result.contains("success")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.order_list)) {
                GeneralParser<RespBean<BigOrderBean>> parser = new GeneralParser<>();
                RespBean<BigOrderBean> respBean = parser.parser(result, new com.google.gson.reflect.TypeToken<RespBean<BigOrderBean>>() {
                }.getType(), this);
                // respBean is used without a null check, so a reply that fails to parse would
                // throw here.
                final BigOrderBean bigOrderBean = respBean.getSuccess();
                // count is the server total. When it is zero, only a refresh clears the list and
                // shows llEmpty, and a load-more only stops its spinner.
                if (bigOrderBean.getCount() > 0) {
                    count = bigOrderBean.getCount();
                    // The orderList field is replaced by just this page before it is handed to the
                    // adapter.
                    orderList = bigOrderBean.getList();
                    if (list_option == 1) {
                        // Posted through the activity because view and adapter changes must run on
                        // the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (orderList.size() != 0) {
                                    llEmpty.setVisibility(View.GONE);
                                    mAllOrderAdapter.refresh(orderList);
                                    easylayout.refreshComplete();
                                } else {
                                    easylayout.refreshComplete();
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                                // Re-enables load-more, which an earlier short page may have set
                                // to NONE.
                                easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                            }
                        });

                    } else if (list_option == 2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                easylayout.loadMoreComplete();
                                // Fewer than 10 rows is treated as the last page, e.g. 4 rows
                                // disables load-more.
                                if (orderList.size() < 10) {
                                    easylayout.setLoadMoreModel(LoadModel.NONE);
                                }
                                mAllOrderAdapter.addAll(orderList);
                            }
                        });

                    }
                } else {
                    if (list_option == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                easylayout.refreshComplete();
                                mAllOrderAdapter.clear();
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if (list_option == 2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                easylayout.loadMoreComplete();
                            }
                        });
                    }

                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.cancel_order)) {
                // After a cancel the first page is reloaded as a refresh, so the list shows the
                // new status.
                list_option = 1;
                drop = 0;
                take = 10;
                getOrderListServer.getOrderList(drop, take,params);
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.confirm_receive)){
                list_option = 1;
                drop = 0;
                take = 10;
                getOrderListServer.getOrderList(drop,take,params);
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.pay)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (result.contains("success")) {
                        // The success member holds the payment URL; an empty value opens nothing.
                        String url = jsonObject.optString("success");
                        if (!TextUtils.isEmpty(url)) {
                            NiceLog.d("获取到的支付链接：" + url);
                            startActivity(PayActivity.newIntent(getActivity(), url));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Failure reply: close whichever spinner is running.
            if (easylayout.isRefreshing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.refreshComplete();
                    }
                });
            } else if (easylayout.isLoading()) {
                // The offset is undone only for a failed order-list load-more, e.g. drop 20 goes
                // back to 10, so a retry asks for the same page.
                if (subModule.equals(Constants.ModuleType.SUB_Module.order_list) && list_option == 2) {
                    drop = drop - take;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.loadMoreComplete();
                    }
                });
            }
            // The message at error.message is shown as a toast; a body without it is only printed.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String error = jsonObject.getJSONObject("error").getString("message");
                showToast(error);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void showError(String error) {
        // The offset is undone before posting to the UI thread, so a retry sees the restored
        // value.
        if (easylayout.isLoading() && list_option == 2) {
            drop = drop - take;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (easylayout.isRefreshing()) {
                    easylayout.refreshComplete();
                } else if (easylayout.isLoading()) {
                    easylayout.loadMoreComplete();
                }
            }
        });
        checkLogin(error);
    }
}
