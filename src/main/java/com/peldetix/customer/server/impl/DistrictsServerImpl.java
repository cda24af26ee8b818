/*
 * Fetches district data for a numeric id and passes the raw string reply to a view callback.
 * getDistricts builds a request observable through ApiHelper and binds it to the caller's
 * lifecycle. It runs the request on the IO scheduler and delivers the outcome on the Android main
 * thread. Results go to dataCallBack and failures to showError, and the subscription is then
 * registered through the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDistrictsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.DistrictsApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地区列表接口
 */
public class DistrictsServerImpl extends BaseServerImpl implements IDistrictsServer {

    /**
     * Receives both results and errors. The constructor does not check it, so it may be null; then
     * replies and error messages are not delivered and only the log line remains.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer applied with compose, so the request stream is cut off when the
     * bound lifecycle reaches its end event.
     */
    private LifecycleTransformer bind;

    public DistrictsServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getDistricts(int id) {
        // subscribeOn puts the network call on the IO scheduler, and observeOn moves every
        // callback below onto the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(DistrictsApi.class, "http://v1.shop.example/")
                .getDistricts(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // getMessage can be null for some throwables, so both this log line and
                        // showError may receive null.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(result, "user", Constants.ModuleType.SUB_Module.districts);
                        }
                    }
                });
        // Registered after subscribe has returned, so the request may already be running at this
        // point.
        addSubscription(subscription);
    }
}
