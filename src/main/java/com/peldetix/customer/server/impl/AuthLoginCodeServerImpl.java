/*
 * Requests a login verification code for a mobile number and forwards the reply to an
 * IViewCallBack. It implements the same IAuthCodeServer interface as the registration code
 * request, so either can be used where that interface is expected. It differs only in the API
 * interface taken from ApiHelper and in the reply tag.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAuthCodeServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.AuthLoginCodeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthLoginCodeServerImpl extends BaseServerImpl implements IAuthCodeServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AuthLoginCodeServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCode(String mobile) {
        // Runs on the IO scheduler, observes on the main thread, and ends with the bound
        // lifecycle.
        Subscription subscription = ApiHelper.getInstance().getApi(AuthLoginCodeApi.class, "http://api.example/").getCode(mobile)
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
                            // A missing callback leaves only the printed and logged error; the
                            // message may be null.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // vcode is shared with the registration request, so only the "login"
                            // tag separates the two replies.
                            mCallBack.dataCallBack(result, "login", Constants.ModuleType.SUB_Module.vcode);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
