/*
 * Fetches the ticket list from the shop API through the service ApiHelper builds, and passes the
 * raw reply to the view callback. The request takes no arguments. It is composed with the
 * constructor's lifecycle transformer, runs on RxJava's IO scheduler and delivers on the Android
 * main thread. Success is tagged "user_info" and coupon_of_ticket. Failures are printed, logged
 * and shown by exception message. The subscription is then added to the base class's bookkeeping.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetTicketServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetTickerApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取优惠券列表
 */
public class GetTicketServerImpl extends BaseServerImpl implements IGetTicketServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * Callers supply the screen's lifecycle transformer here; a null value would fail at compose
     * on the first getTicket call.
     */
    public GetTicketServerImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getTicket() {
        // GetTickerApi is the service interface used, as named in the imports.
        Subscription subscription = ApiHelper.getInstance().getApi(GetTickerApi.class, "http://v1.shop.example/")
                .getTicket()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both printing and logging run before the view is notified, whether or
                        // not a callback is set.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The same "user_info" tag is used by other servers, so the module
                            // type is what identifies this reply.
                            mCallBack.dataCallBack(s, "user_info", Constants.ModuleType.SUB_Module.coupon_of_ticket);
                        }
                    }
                });
        // Registration follows subscribe, so the base class receives a subscription that may
        // already be active.
        addSubscription(subscription);
    }
}
