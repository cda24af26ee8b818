/*
 * Asks the shop API for a count through the service interface ApiHelper builds for the given base
 * URL, and reports the reply to the view callback. The request runs on RxJava's IO scheduler, and
 * its String result or error is delivered on the Android main thread, tagged "info" and pj_count.
 * The RxLifecycle transformer from the constructor is composed into the chain so the stream can be
 * cut off by the owning screen's lifecycle. The subscription is then handed to the base class.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetPJServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetPJCountApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取PJ数量
 */
public class GetPJCountImpl extends BaseServerImpl implements IGetPJServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetPJCountImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getPJCount() {
        // compose(bind) comes before the scheduler operators, so lifecycle unsubscription applies
        // to the whole request.
        Subscription subscription = ApiHelper.getInstance().getApi(GetPJCountApi.class, "http://v1.shop.example/")
                .getPJCount()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not logged here; the message, which may be null, goes
                        // straight to showError.
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.pj_count);
                        }
                    }
                });
        // Registered with BaseServerImpl so the base class can keep track of it alongside other
        // requests.
        addSubscription(subscription);
    }
}
