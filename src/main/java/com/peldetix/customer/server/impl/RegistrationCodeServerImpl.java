/*
 * Submits a mobile number and an authentication code as a registration request and hands the
 * server's raw reply to a view callback. register reads both fields from the RegistReq it is
 * given, so that body must not be null. The call is bound to the caller's lifecycle, runs on the
 * IO scheduler and delivers results on the Android main thread, and its subscription is passed to
 * addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.req.RegistReq;
import com.peldetix.customer.server.IRegistrationServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.RegistrationCodeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationCodeServerImpl extends BaseServerImpl implements IRegistrationServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public RegistrationCodeServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void register(RegistReq body) {
        // Only the mobile number and the authentication code are read from the body; the body's
        // other fields are not sent.
        Subscription subscribe = ApiHelper.getInstance().getApi(RegistrationCodeApi.class, "http://v1.shop.example/").register(body.getMobile(), body.getAuthentication_code())
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Nothing happens on completion; the single reply has already reached onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are logged with their stack trace and forwarded as their message to
                    // showError when a callback is present.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // Uses the same "regist" tag and regist sub-module as the password-based
                    // registration, so a receiver cannot tell the two apart by tag alone.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "regist", Constants.ModuleType.SUB_Module.regist);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
