/*
 * Sends a request that removes a topic from favorites and reports the reply to an IViewCallBack.
 * The CancelTopicFavoriteApi call is built by ApiHelper against a fixed base URL, made on the IO
 * scheduler and delivered on the Android main thread. The lifecycle transformer can cut the stream
 * short, and the Subscription goes to the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICancelTopicFavoriteServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CancelTopicFavoriteApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelTopicFavoriteServerImpl extends BaseServerImpl implements ICancelTopicFavoriteServer{
    private IViewCallBack mCallBack;
    /**
     * Applied with compose, which calls it, so null here fails when cancelTopicFavorite runs.
     */
    private LifecycleTransformer bind;

    public CancelTopicFavoriteServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind=bind;
    }

    @Override
    public void cancelTopicFavorite(String id) {
        Subscription subscribe = ApiHelper.getInstance().getApi(CancelTopicFavoriteApi.class, "http://v1.shop.example/").cancelTopicFavorite(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the view, with no stack trace or log, and it
                        // may be null.
                        if (mCallBack!=null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // Uses the same "info" tag as the favorite and clear-print requests, so
                        // the cancel_topic_favorite constant is what identifies this reply.
                        if (mCallBack!=null) mCallBack.dataCallBack(response, "info", Constants.ModuleType.SUB_Module.cancel_topic_favorite);
                    }
                });
        addSubscription(subscribe);
    }
}
