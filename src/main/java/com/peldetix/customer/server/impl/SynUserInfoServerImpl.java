/*
 * Asks the server to synchronise the user's info, per the class comment, via a no-argument
 * Retrofit-style call. The result is passed to the view callback. The call is bound to the
 * caller's lifecycle through the injected transformer. It runs on the io scheduler and delivers
 * results on the Android main thread. Successful text goes to dataCallBack tagged "rong" with the
 * refresh module type, and errors go to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISynUserInfoServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SynUserInfoApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作：同步用户信息到融云
 */

public class SynUserInfoServerImpl extends BaseServerImpl implements ISynUserInfoServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SynUserInfoServerImpl(IViewCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {

        mCallBack = iViewCallBack;
        bind = bindToLifecycle;
    }

    @Override
    public void synUserInfo() {

        // compose(bind) lets RxLifecycle end the stream when the bound lifecycle event arrives, so
        // callbacks stop after that point.
        Subscription rx = ApiHelper.getInstance().getApi(SynUserInfoApi.class, "http://v1.shop.example/").synUserInfo()
                .compose(bind).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are printed, logged and then forwarded; the message may be null
                        // for exceptions created without one.
                        e.printStackTrace();

                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {

                            mCallBack.showError(e.getMessage());

                        }

                    }

                    @Override
                    public void onNext(String result) {

                        if (mCallBack != null) {

                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.refresh);

                        }

                    }
                });
        // The subscription is handed to the inherited addSubscription so the base class can keep
        // hold of it.
        addSubscription(rx);

    }
}
