/*
 * Changes the user's account name on the server, as the class comment says, through a
 * ChangeNameApi call. The reply goes to the view callback. The request is composed with the
 * caller's lifecycle transformer, runs on the io scheduler and is observed on the Android main
 * thread. Success text goes to dataCallBack tagged "user_info" with the name_change module type,
 * and any error message goes to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IUserNameServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ChangeNameApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作：修改用户账号
 */

public class UserNameChangeServerImpl extends BaseServerImpl implements IUserNameServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public UserNameChangeServerImpl(IViewCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {

        mCallBack = iViewCallBack;
        bind = bindToLifecycle;

    }

    @Override
    public void changeName(String name) {

        // The name is sent exactly as given; no trimming or empty check happens here.
        Subscription rx = ApiHelper.getInstance().getApi(ChangeNameApi.class, "http://v1.shop.example/").changeName(name)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are printed, logged and forwarded; the message may be null.
                        e.printStackTrace();

                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {

                            mCallBack.showError(e.getMessage());

                        }

                    }

                    @Override
                    public void onNext(String bean) {

                        // Without a callback the reply is dropped.
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "user_info", Constants.ModuleType.SUB_Module.name_change);
                        }

                    }
                });

        // The subscription is stored through the inherited addSubscription.
        addSubscription(rx);

    }
}
