/*
 * Marks a topic as a favorite by id and relays the server's reply to an IViewCallBack. The request
 * uses an API interface fetched from ApiHelper, which runs on the IO scheduler. It stops with the
 * owner's lifecycle through the transformer, and its callbacks arrive on the Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddTopicFavoriteServer;
import com.peldetix.customer.server.api.AddTopicFavoriteApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTopicFavoriteServerImpl extends BaseServerImpl implements IAddTopicFavoriteServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AddTopicFavoriteServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void addTopicFavorite(String id) {
        // The id is sent unchanged; the subscription is kept through addSubscription in the base
        // class.
        Subscription subscription = ApiHelper.getInstance().getApi(AddTopicFavoriteApi.class, "http://api.example/").addTopicFavorite(id)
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
                            // With no callback the failure is only printed and logged; otherwise
                            // the view gets e.getMessage(), which can be null.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // The "info" tag matches the plain favorite request, so
                            // add_topic_favorite is what marks this reply as a topic favorite.
                            mCallBack.dataCallBack(result,"info", Constants.ModuleType.SUB_Module.add_topic_favorite);
                        }

                    }
                });
        addSubscription(subscription);

    }


}
