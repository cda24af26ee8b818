/*
 * Confirms receipt of an order by its ID and reports the server's reply to an IViewCallBack. The
 * ConfirmOrderApi request from ApiHelper runs on the IO scheduler and is observed on the Android
 * main thread. The lifecycle transformer from the constructor can end the stream early. Errors are
 * printed and logged before their message is forwarded, and the Subscription is registered through
 * the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IConfirmOrderServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ConfirmOrderApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmOrderServerImpl extends BaseServerImpl implements IConfirmOrderServer {
    private IViewCallBack mCallBack;
    /**
     * Applied with compose, which calls it, so it must not be null.
     */
    private LifecycleTransformer bind;

    public ConfirmOrderServerImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void confirmOrder(String orderID) {
        // The order ID string is sent unchanged; each call starts its own request.
        Subscription subscribe = ApiHelper.getInstance().getApi(ConfirmOrderApi.class, "http://v1.shop.example/").confirmOrder(orderID)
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
                        // getMessage may be null, so showError may receive null.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * order
                     */
                    @Override
                    public void onNext(String response) {
                        // Shares the "order" tag with CancelOrderServerImpl; confirm_receive is
                        // what tells the two replies apart.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "order", Constants.ModuleType.SUB_Module.confirm_receive);
                    }
                });
        addSubscription(subscribe);
    }
}
