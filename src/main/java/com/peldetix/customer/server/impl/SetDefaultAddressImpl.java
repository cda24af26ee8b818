/*
 * Marks an address as the default on the server and forwards the raw reply to a view callback.
 * setDefaultAdd sends the given id, binds the request to the caller's lifecycle, runs it on the IO
 * scheduler and delivers the result on the Android main thread. It registers the subscription with
 * the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISetDefaultAddressServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SetDefaultAddressApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetDefaultAddressImpl extends BaseServerImpl implements ISetDefaultAddressServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SetDefaultAddressImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void setDefaultAdd(long id) {
        // The id is sent as given; zero or negative ids are not rejected here.
        Subscription subscribe = ApiHelper.getInstance().getApi(SetDefaultAddressApi.class, "http://v1.shop.example/").setDefaultAdd(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are logged, and their message is shown if a callback is attached;
                    // otherwise they appear only in the log.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // The reply is tagged "address" with the add_default sub-module. No parsing
                    // happens here, so the receiver must check the body for success itself.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "address", Constants.ModuleType.SUB_Module.add_default);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
