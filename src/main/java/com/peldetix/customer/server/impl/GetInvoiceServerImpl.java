/*
 * Requests the user's invoice information through GetInvoiceApi and forwards the raw string reply
 * to the view callback, tagged "order" with the get_invoice module id. No parameters are sent.
 * Work runs on the io scheduler, and results come back on the Android main thread, stopped by the
 * lifecycle transformer from the constructor. Failures are logged, then reported with the
 * exception message, and the Subscription is kept through addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetInvoiceServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetInvoiceApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取发票信息
 * </pre>
 */
public class GetInvoiceServerImpl extends BaseServerImpl implements IGetInvoiceServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetInvoiceServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getInvoice() {
        // Each call builds a fresh chain and subscription, so calling twice sends two requests and
        // the view gets two callbacks.
        Subscription s = ApiHelper.getInstance().getApi(GetInvoiceApi.class, "http://v1.shop.example/")
                .getInvoice()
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
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The "order" tag groups this reply with other order data, such as the
                            // coupon list, and get_invoice picks the module.
                            mCallBack.dataCallBack(s, "order", Constants.ModuleType.SUB_Module.get_invoice);
                        }
                    }
                });
        addSubscription(s);
    }
}
