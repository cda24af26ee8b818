/*
 * Loads the user's favourited topics from the shop API and returns the raw reply through the view
 * callback. Paging values arrive as strings and go to the service unchanged. The RxJava chain
 * applies the lifecycle transformer, runs the request on the IO scheduler and delivers on the
 * Android main thread. Success is tagged "info" and list_topic_favorite. Errors go to showError
 * without logging.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ITopicFavoriteListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetTopicsFavoriteGoodListApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取收藏的话题
 */
public class GetTopicsFavoriteListImpl extends BaseServerImpl implements ITopicFavoriteListServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * The callback and transformer are fixed for this object; a new instance is needed to report
     * to a different view.
     */
    public GetTopicsFavoriteListImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getTopicFavoriteList(String drop, String take) {
        // GetTopicsFavoriteGoodListApi is the service interface used, as it stands.
        Subscription subscription = ApiHelper.getInstance().getApi(GetTopicsFavoriteGoodListApi.class, "http://v1.shop.example/")
                .getTopicFavoriteList(drop, take)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No stack trace or log line is written, so the only trace of a failure is
                        // what the view shows.
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.list_topic_favorite);
                        }
                    }
                });
        // The base class receives the subscription after it has started.
        addSubscription(subscription);
    }

}
