/*
 * Requests the details of one order by id through OrderDetailApi and hands the raw string reply to
 * the view callback with the "order" tag and the order_details module. Errors are printed, logged
 * and sent to showError. The subscription is bound to the view lifecycle through the transformer,
 * runs on the io scheduler and calls back on the Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IOrderDetailsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.OrderDetailApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsServer extends BaseServerImpl implements IOrderDetailsServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * callBack may be null, since each delivery checks for that; bind is the lifecycle transformer
     * for the request.
     */
    public OrderDetailsServer(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void orderDetails(String orderID) {
        // orderID is passed straight to the API. compose(bind) ends the stream with the view
        // lifecycle, subscribeOn(io) performs the call off the UI thread, and
        // observeOn(mainThread) makes onNext and onError safe for view updates.
        Subscription subscription = ApiHelper.getInstance().getApi(OrderDetailApi.class, "http://api.shop.example/")
                .orderDetails(orderID)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed and logged, then the message, which may be
                        // null, goes to the view.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        // The reply is not parsed here; the order_details module is what lets a
                        // shared callback recognise it.
                        if (mCallBack != null)
                            mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.order_details);
                    }
                });
        // The subscription is registered through addSubscription, which is inherited from
        // BaseServerImpl.
        addSubscription(subscription);
    }
}
