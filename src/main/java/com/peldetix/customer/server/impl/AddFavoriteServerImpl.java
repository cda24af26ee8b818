/*
 * Posts an add-favorite request for one id and passes the server's reply, or the error message, to
 * an IViewCallBack. The request is built from an API interface supplied by ApiHelper and runs off
 * the main thread. It is cut off with the owner's lifecycle, and each result is delivered on the
 * main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddFavoriteServer;
import com.peldetix.customer.server.api.AddFavoriteApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFavoriteServerImpl extends BaseServerImpl implements IAddFavoriteServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AddFavoriteServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void addFavorite(String id) {
        // subscribeOn moves the network call to the IO pool, and observeOn returns onNext and
        // onError to the main thread, where the callback can safely touch views.
        Subscription subscription = ApiHelper.getInstance().getApi(AddFavoriteApi.class, "http://api.example/").addFavorite(id)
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
                            // A null callback means the error is only logged; e.getMessage() may
                            // be null and is forwarded as is.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            // The reply is tagged "info" and add_favorite so one shared callback
                            // can route it.
                            mCallBack.dataCallBack(bean,"info", Constants.ModuleType.SUB_Module.add_favorite);
                        }

                    }
                });
        addSubscription(subscription);

    }


}
