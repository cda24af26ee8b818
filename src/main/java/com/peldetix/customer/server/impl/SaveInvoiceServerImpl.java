/*
 * Saves invoice details on the server and forwards the raw response to a view callback.
 * saveInvoice passes its three strings straight to the API, binds the request to the caller's
 * lifecycle, runs it on the IO scheduler and observes it on the Android main thread. The resulting
 * subscription is registered through the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISaveInvoiceServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SaveInvoiceApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveInvoiceServerImpl extends BaseServerImpl implements ISaveInvoiceServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SaveInvoiceServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void saveInvoice(String invoice_type, String header, String code) {
        // The three strings are forwarded in the order type, header, code without checks, so null
        // or empty values reach the API unchanged.
        Subscription subscribe = ApiHelper.getInstance().getApi(SaveInvoiceApi.class, "http://v1.shop.example/").saveInvoice(invoice_type, header, code)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures log the stack trace and send the exception message to the view if
                    // one is attached.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // The reply is tagged "order" with the save_invoice sub-module. It shares the
                    // module tag with the order list but can be told apart by its sub-module.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "order", Constants.ModuleType.SUB_Module.save_invoice);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
