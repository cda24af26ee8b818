/*
 * Requests the full address list, with no parameters, and passes the raw string reply to a view
 * callback. getAddList obtains the observable from ApiHelper and binds it to the caller's
 * lifecycle. It runs the call on the IO scheduler and switches to the main thread for delivery.
 * Results go to dataCallBack and failures to showError, and the subscription is then registered
 * with the base class.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddressListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetAddressListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAddressListImpl extends BaseServerImpl implements IAddressListServer {

    /**
     * Shared by both handlers. Null is allowed and suppresses delivery.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer that ends the request stream with the bound lifecycle.
     */
    private LifecycleTransformer bind;

    public GetAddressListImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;

    }


    @Override
    public void getAddList() {
        // Network work runs on the IO scheduler, while onError and onNext run on the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetAddressListApi.class, "http://v1.shop.example/")
                .getAddList()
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
                        // The error is printed, logged, and then shown. A null getMessage is
                        // passed through as null.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Uses the adds module type under the same "address" tag as the
                            // single-address request, so a receiver tells the two replies apart
                            // only by this constant.
                            mCallBack.dataCallBack(result, "address", Constants.ModuleType.SUB_Module.adds);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
