/*
 * Requests a page of comment data, given by drop and take, and passes the raw string reply to a
 * view callback. getCommentedList builds the observable through ApiHelper and binds it to the
 * caller's lifecycle. It runs the call on the IO scheduler and observes on the main thread.
 * Results go to dataCallBack, failures go to showError, and the subscription is handed to the
 * inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetCommentedListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetCommentedListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommentedListServerImpl extends BaseServerImpl implements IGetCommentedListServer {
    /**
     * Checked for null in each handler, so a null callback drops the reply and shows no error
     * message.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer that ends the stream with the bound lifecycle.
     */
    private LifecycleTransformer bind;

    public GetCommentedListServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCommentedList(long drop, int take) {
        // drop is a long and take is an int, and both are forwarded to GetCommentedListApi without
        // any checks.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetCommentedListApi.class, "http://v1.shop.example/")
                .getCommentedList(drop, take)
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
                        // The error is printed, logged, and shown. getMessage may be null.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Shares the "order" tag with the product-comment request, so the
                            // commented module type is what separates the two replies.
                            mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.commented);
                        }
                    }
                });
        // Registered only after subscribe has started the request.
        addSubscription(subscription);
    }
}
