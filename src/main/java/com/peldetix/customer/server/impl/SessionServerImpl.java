/*
 * Queries the server for the current session and forwards the raw reply to a view callback.
 * session takes no arguments. The call is bound to the caller's lifecycle through the
 * constructor's transformer, runs on the IO scheduler and reports on the Android main thread, and
 * its subscription is passed to addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISessionServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SessionApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionServerImpl extends BaseServerImpl implements ISessionServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SessionServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void session() {
        // The call has no parameters, so each invocation issues the same request.
        Subscription subscribe = ApiHelper.getInstance().getApi(SessionApi.class, "http://v1.shop.example/").session()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure reaches the view only through showError with the exception's
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // The session reply goes out unparsed under the "user_info" tag with the
                    // session sub-module.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "user_info", Constants.ModuleType.SUB_Module.session);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
