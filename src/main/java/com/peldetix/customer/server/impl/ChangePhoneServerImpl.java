/*
 * Changes the account's phone number, sending mobile, password and verification code, and reports
 * the result to an IViewCallBack. It implements the same IChangeServer signature as
 * ChangePswServerImpl, so which of the two is constructed decides the request sent. The
 * ChangePhoneApi call runs on the IO scheduler and is observed on the Android main thread, and the
 * lifecycle transformer limits its life. The Subscription is registered with the inherited
 * addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IChangeServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ChangePhoneApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneServerImpl extends BaseServerImpl implements IChangeServer {
    private IViewCallBack mCallBack;
    /**
     * compose invokes this transformer, so a null value throws once change is called.
     */
    private LifecycleTransformer bind;


    public ChangePhoneServerImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void change(String mobile, String psw, String code) {
        // The three strings are forwarded in the order mobile, psw, code, with no check for null
        // or empty values.
        Subscription subscribe = ApiHelper.getInstance().getApi(ChangePhoneApi.class, "http://v1.shop.example/").change(mobile, psw, code)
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
                        // The error is printed and logged first, so it is still recorded when the
                        // callback is null.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * user_info
                     */
                    @Override
                    public void onNext(String response) {
                        // The phone_change constant separates this reply from the password and
                        // portrait replies under the same "user_info" tag.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "user_info", Constants.ModuleType.SUB_Module.phone_change);
                    }
                });
        addSubscription(subscribe);
    }
}
