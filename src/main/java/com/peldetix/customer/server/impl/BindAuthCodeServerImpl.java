/*
 * Requests a verification code used when binding a mobile number and forwards the reply to an
 * IViewCallBack. The API interface comes from ApiHelper. The call runs on the IO scheduler, is
 * ended by the bound lifecycle transformer, and is observed on the Android main thread, like the
 * registration and login code requests.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IBindAuthCodeServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.BindAuthCodeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAuthCodeServerImpl extends BaseServerImpl implements IBindAuthCodeServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public BindAuthCodeServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCode(String mobile) {
        // The mobile number is passed through unchecked; the subscription is registered with
        // addSubscription.
        Subscription subscription = ApiHelper.getInstance().getApi(BindAuthCodeApi.class, "http://api.example/").getCode(mobile)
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
                            // Only a present callback gets the error message, which can be null;
                            // otherwise it is just printed and logged.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Reuses the "regist" tag from the registration request, so bind_vcode
                            // rather than the tag is what identifies this reply.
                            mCallBack.dataCallBack(result, "regist", Constants.ModuleType.SUB_Module.bind_vcode);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
