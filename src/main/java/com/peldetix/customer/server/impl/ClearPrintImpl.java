/*
 * Asks the server to clear print data, taking no arguments, and reports the reply to an
 * IViewCallBack. The ClearPrintApi call is built by ApiHelper for a fixed base URL, run on the IO
 * scheduler and observed on the Android main thread. The lifecycle transformer can stop the
 * stream, and the Subscription is registered with the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ClearPrintServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ClearPrintApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClearPrintImpl extends BaseServerImpl implements ClearPrintServer{
    private IViewCallBack mCallBack;
    /**
     * Passed to compose, which calls it, so it must be non-null.
     */
    private LifecycleTransformer bind;

    public ClearPrintImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind=bind;
    }

    @Override
    public void clearPrint() {

        // Every call sends a fresh request; repeated calls are not merged or dropped.
        Subscription printOrder = ApiHelper.getInstance().getApi(ClearPrintApi.class, "http://v1.shop.example/").clearPrint()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view only as a message, which may be null, with nothing
                        // logged here.
                        if (mCallBack!=null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String respons) {
                        // Tagged "info" with clear_print, the same tag used by both favorite
                        // cancellations.
                        if (mCallBack!=null) mCallBack.dataCallBack(respons, "info", Constants.ModuleType.SUB_Module.clear_print);
                    }
                });
        addSubscription(printOrder);
    }
}
