/*
 * Shows a paged list of orders in one of two modes picked by the "OrderType" argument: "0" loads
 * the uncommented list and any other value the commented list, each with its own adapter and
 * server object. onResume and pull-to-refresh request the first page, while load-more advances the
 * shared drop offset and sets list_option to 2 so that dataCallBack appends instead of replacing.
 * dataCallBack parses the reply, posts the total count to the optional Handler, and updates the
 * list, empty view and refresh layout. showError stops the spinner and steps the offset back after
 * a failed load-more.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.OrderListPjAdapter;
import com.peldetix.customer.adapter.OrderListPjEdAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.BigCommentedOrderBean;
import com.peldetix.customer.model.BigCommonOrderBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.GetCommentedByProductServerImpl;
import com.peldetix.customer.server.impl.GetCommentedListServerImpl;
import com.peldetix.customer.server.impl.GetUncommentListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.views.activitys.PinJiaDisplayActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderPjFragment extends AbsBaseFragment implements IViewCallBack {
    /**
     * Holds the "OrderType" argument read in finishCreateView; "0" selects the uncommented list,
     * and every other value selects the commented list.
     */
    private String arg;
    @BindView(R.id.my_order_list)
    RecyclerView myRecyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * onResume creates only the adapter that matches arg, so the other adapter field can stay null
     * for the life of this fragment.
     */
    private OrderListPjAdapter orderPjAdapter;
    private OrderListPjEdAdapter orderPjEdAdapter;
    /**
     * Both server objects are built at field initialization and report back to this fragment
     * through IViewCallBack, which makes dataCallBack and showError the single entry points for
     * all replies.
     */
    private GetUncommentListServerImpl getUncommentListServer = new GetUncommentListServerImpl(this, bindToLifecycle());
    private GetCommentedListServerImpl getCommentedListServer = new GetCommentedListServerImpl(this, bindToLifecycle());
    /**
     * drop is the offset of the next page, take is the page size, and list_option tells
     * dataCallBack to replace the list (1) or append to it (2). For example, after two load-mores
     * drop is 20, so with take 10 the request covers items 20 to 29.
     */
    int drop = 0, take = 10, list_option = 1;
    // Receives the item counts (what 1: uncommented, what 2: commented)
    Handler handler;
    private PinJiaDisplayActivity activity;

    public OrderPjFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Counts are only reported once a handler is set here; while it is null, dataCallBack skips
     * the message.
     */
    public void setUIHandler(Handler handler) {
        this.handler = handler;

    }

    @Override
    protected void finishCreateView(Bundle state) {
        // The cast throws ClassCastException unless the host is PinJiaDisplayActivity; the stored
        // activity is later used for runOnUiThread.
        activity = (PinJiaDisplayActivity) getActivity();
        // Arguments must be set before the view is created, because getArguments() is dereferenced
        // here.
        arg = getArguments().getString("OrderType");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initListener();
        new GetCommentedByProductServerImpl(this, bindToLifecycle());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets paging and installs a fresh adapter, so returning to the screen
        // shows only the first page again. Load-more is switched back on because an earlier short
        // page may have set it to NONE.
        drop = 0;
        list_option = 1;
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        // Writing the literal first makes a null arg fall through to the commented branch instead
        // of throwing.
        if ("0".equals(arg)) {
            orderPjAdapter = new OrderListPjAdapter(R.layout.item_comment_order, getContext());
            myRecyclerView.setAdapter(orderPjAdapter);
            getUncommentListServer.getUncommentList(drop, take);
        } else {
            orderPjEdAdapter = new OrderListPjEdAdapter(R.layout.item_comment_order, getContext());
            myRecyclerView.setAdapter(orderPjEdAdapter);
            getCommentedListServer.getCommentedList(drop, take);
        }
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // list_option must be set before the request so the reply is appended. drop moves
                // forward by one page, for example from 0 to 10 on the first load-more.
                list_option = 2;
                drop += take;
                if (arg.equals("0")) {
                    getUncommentListServer.getUncommentList(drop, take);
                } else {
                    getCommentedListServer.getCommentedList(drop, take);
                }
            }

            @Override
            public void onRefreshing() {
                // A refresh starts again from offset 0 with a page size of 10, and it re-enables
                // load-more in case the last page turned it off.
                drop = 0;
                take = 10;
                list_option = 1;
                easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                if (arg.equals("0")) {
                    getUncommentListServer.getUncommentList(drop, take);
                } else {
                    getCommentedListServer.getCommentedList(drop, take);
                }
            }
        });
    }

    @Override
    public void dataCallBack(final String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.e("[uncomment---LIST]" + result);
        if (subModule.equals(Constants.ModuleType.SUB_Module.uncomment)) {
            if (result.contains("success")) {
                GeneralParser<RespBean<BigCommonOrderBean>> parser = new GeneralParser<>();
                RespBean<BigCommonOrderBean> respBean = parser.parser(result,
                        new TypeToken<RespBean<BigCommonOrderBean>>() {
                        }.getType(), this);
                final BigCommonOrderBean bigCommonOrderBean = respBean.getSuccess();
                if(handler != null) {
                    // The total goes out as the message object with what = 1, which the host
                    // handler reads as the uncommented count.
                    handler.obtainMessage(1, bigCommonOrderBean.getCount()).sendToTarget();
                }

                // getCount is the server total, not the page size. A total of 0 shows the empty
                // view, and the next non-empty first page hides it again.
                if (bigCommonOrderBean.getCount() > 0) {
                    final List<BigCommonOrderBean.CommonOrderBean> list = bigCommonOrderBean.getList();
                    // For a first page, an empty list leaves the adapter's current items in place,
                    // and replaceData runs only when the page has rows.
                    if (list_option == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llEmpty.setVisibility(View.GONE);
                                if (list.size() != 0)
                                    if (orderPjAdapter != null)
                                        orderPjAdapter.replaceData(list);
                                easylayout.refreshComplete();
                            }
                        });

                    } else if (list_option == 2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A page shorter than take marks the end. For example, with take
                                // 10 and 4 rows returned, the toast shows and load-more is set to
                                // NONE. A full page of exactly 10 keeps load-more on, so the next
                                // request is the one that comes back short.
                                if (list.size() < take) {
                                    showToast("没有更多数据了");
                                    easylayout.loadMoreComplete();
                                    easylayout.setLoadMoreModel(LoadModel.NONE);
                                } else {
                                    easylayout.loadMoreComplete();
                                }
                                orderPjAdapter.addData(list);
                            }
                        });
                    }
                } else {
                    // With a total of zero, the callback only stops whichever spinner matches the
                    // current request mode and then shows the empty view.
                    if (list_option == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                easylayout.refreshComplete();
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
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

        } else if (subModule.equals(Constants.ModuleType.SUB_Module.commented)) {
            if (result.contains("success")) {
                GeneralParser<RespBean<BigCommentedOrderBean>> parser = new GeneralParser<>();
                RespBean<BigCommentedOrderBean> respBean = parser.parser(result,
                        new TypeToken<RespBean<BigCommentedOrderBean>>() {
                        }.getType(), this);
                final BigCommentedOrderBean bigCommentedOrderBean = respBean.getSuccess();
                if (handler != null) {
                    // The total is sent with what = 2, the commented count.
                    handler.obtainMessage(2, bigCommentedOrderBean.getCount()).sendToTarget();
                }

                // Follows the same replace-or-append flow as the uncommented branch, using
                // commented beans and orderPjEdAdapter.
                if (bigCommentedOrderBean.getCount() > 0) {
                    final List<BigCommentedOrderBean.CommentedOrderBean> list = bigCommentedOrderBean.getList();
                    if (list_option == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llEmpty.setVisibility(View.GONE);
                                if (list.size() != 0)
                                    orderPjEdAdapter.replaceData(list);
                                easylayout.refreshComplete();
                            }
                        });

                    } else if (list_option == 2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (list.size() < take) {
                                    showToast("没有更多数据了");
                                    easylayout.loadMoreComplete();
                                    easylayout.setLoadMoreModel(LoadModel.NONE);
                                } else {
                                    easylayout.loadMoreComplete();
                                }
                                orderPjEdAdapter.addData(list);
                            }
                        });
                    }
                } else {
                    if (list_option == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                easylayout.refreshComplete();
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
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // checkLogin sees the error first. After that, a failed load-more moves drop back by one
        // page, for example from 20 to 10, so the next load-more asks for the same page again.
        checkLogin(error);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list_option == 2) {
                    drop -= take;
                    easylayout.loadMoreComplete();
                } else {
                    easylayout.refreshComplete();
                }
            }
        });
    }
}
