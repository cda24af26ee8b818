/*
 * Fetches a single user by numeric id through one request and delivers the answer to a view
 * callback. Work happens on the IO scheduler and the Observer runs on the Android main thread. The
 * lifecycle transformer stops the stream when the bound lifecycle ends. Success passes the raw
 * response string and failure passes the error message.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetFriendServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetFriendApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取单个用户
 */

public class GetFriendServerImpl extends BaseServerImpl implements IGetFriendServer {
    /**
     * Receives data and errors. If it is null, outcomes are logged only.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer that ends the request with its lifecycle.
     */
    private LifecycleTransformer bind;

    public GetFriendServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void getFriend(long id) {
        // id is sent as is to look up one user.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetFriendApi.class,"http://v1.api.example/")
                .getFriend(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed and logged first, so failures are visible without a callback.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Passes the unparsed response tagged with rong and friend_single.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.friend_single);
                        }
                    }
                });
        // Hands the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }
}
