/*
 * Asks the server for the user's order counts through GetAllOrderCountApi and hands the string
 * reply to the view callback, tagged "info" with the order_count module id. The request runs on
 * the io scheduler and reports on the Android main thread, bounded by the lifecycle transformer
 * passed in. The resulting Subscription is passed to addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IOrderCountServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetAllOrderCountApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取订单数量
 * </pre>
 */
public class GetOrderCountImpl extends BaseServerImpl implements IOrderCountServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetOrderCountImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getOrderCount() {
        // No arguments are sent, so the reply depends only on the server-side session behind
        // ApiHelper's client.
        Subscription s = ApiHelper.getInstance().getApi(GetAllOrderCountApi.class, "http://v1.shop.example/")
                .getAllOrderCount()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is logged on this path; the message, which may be null, goes
                        // only to the view.
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The reply is forwarded unparsed; turning it into counts is left to
                            // the view handling "info" and order_count.
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.order_count);
                        }
                    }
                });
        addSubscription(s);
    }
}
