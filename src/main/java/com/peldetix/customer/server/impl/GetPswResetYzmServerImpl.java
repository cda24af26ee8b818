/*
 * Sends a mobile number to the getYzm call of the password-reset API service and returns the reply
 * through the view callback. It follows the same RxJava chain as the other API-backed servers
 * here: lifecycle transformer first, work on the IO scheduler, delivery on the Android main
 * thread. Success is reported as the raw string tagged "user_info" and psw_change_yzm. Errors are
 * printed, logged through NiceLog and passed to showError with the exception message, which may be
 * null.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetYzmServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetPswResetYzmApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取重置密码的验证码
 */
public class GetPswResetYzmServerImpl extends BaseServerImpl implements IGetYzmServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * Both values are kept for the object's lifetime; each getYzm call builds a new request using
     * them.
     */
    public GetPswResetYzmServerImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getYzm(String mobile) {
        // A new service instance is requested from ApiHelper on every call, always against the
        // same base URL.
        Subscription subscription = ApiHelper.getInstance().getApi(GetPswResetYzmApi.class, "http://v1.shop.example/")
                .getYzm(mobile)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Recording happens before the null check, so logs exist even when no view
                        // is listening.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The module type, not the "user_info" tag alone, is what separates
                            // this reply from the phone-change one, which uses the same tag.
                            mCallBack.dataCallBack(s, "user_info", Constants.ModuleType.SUB_Module.psw_change_yzm);
                        }
                    }
                });
        // Each call adds another subscription to the base class; earlier ones are not cancelled
        // here.
        addSubscription(subscription);
    }
}
