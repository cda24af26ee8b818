/*
 * Sends a cancel-favorite request for one id and reports the server's reply to an IViewCallBack.
 * The CancelFavoriteApi built by ApiHelper for a fixed base URL is subscribed on the RxJava IO
 * scheduler and observed on the Android main thread. The lifecycle transformer from the
 * constructor can end the stream early, and the resulting Subscription is handed to the inherited
 * addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICancelFavoriteServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CancelFavoriteApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelFavoriteServerImpl extends BaseServerImpl implements ICancelFavoriteServer{
    private IViewCallBack mCallBack;
    /**
     * Passed straight to compose, which invokes it, so a null transformer throws a
     * NullPointerException when cancelFavorite builds the chain.
     */
    private LifecycleTransformer bind;

    public CancelFavoriteServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind=bind;
    }

    @Override
    public void cancelFavorite(String id) {
        // Each call subscribes at once, so two calls send two independent requests, each
        // registered separately.
        Subscription subscribe = ApiHelper.getInstance().getApi(CancelFavoriteApi.class, "http://v1.shop.example/").cancelFavorite(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null, in which case showError receives null.
                        if (mCallBack!=null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // The response string goes through unparsed, tagged "info" plus the
                        // cancel_favorite sub-module constant.
                        if (mCallBack!=null) mCallBack.dataCallBack(response, "info", Constants.ModuleType.SUB_Module.cancel_favorite);
                    }
                });
        addSubscription(subscribe);
    }
}
