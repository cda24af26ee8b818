/*
 * Asks the server to send a verification code to a mobile number and hands the reply to an
 * IViewCallBack. The request is built from an API interface from ApiHelper. It runs on the IO
 * scheduler, is ended by the owner's lifecycle transformer, and reports on the main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAuthCodeServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.AuthCodeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthCodeServerImpl extends BaseServerImpl implements IAuthCodeServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AuthCodeServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCode(String mobile) {
        // The number is passed through unchecked; whatever string the server returns becomes the
        // single onNext value.
        Subscription subscription = ApiHelper.getInstance().getApi(AuthCodeApi.class, "http://api.example/").getCode(mobile)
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
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            // Errors are printed and logged, then shown through the callback if it
                            // exists.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // The "regist" tag marks this as the registration code; the login and
                            // bind code requests reuse or neighbour this sub-module.
                            mCallBack.dataCallBack(result, "regist", Constants.ModuleType.SUB_Module.vcode);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
