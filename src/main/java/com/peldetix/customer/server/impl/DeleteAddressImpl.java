/*
 * Deletes one saved address by its numeric ID and reports the server's reply to an IViewCallBack.
 * The DeleteAddApi request is built by ApiHelper for a fixed base URL, run on the IO scheduler and
 * observed on the Android main thread. It is limited by the lifecycle transformer given at
 * construction. Errors are printed and logged before their message is passed on, and the
 * Subscription is registered with the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDeleteAddServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.DeleteAddApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteAddressImpl extends BaseServerImpl implements IDeleteAddServer {
    private IViewCallBack mCallBack;
    /**
     * Handed to compose, which calls it, so it must be non-null.
     */
    private LifecycleTransformer bind;

    public DeleteAddressImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void deleteAdd(long id) {
        // The ID is sent as given; calling twice with the same ID sends two delete requests.
        Subscription subscribe = ApiHelper.getInstance().getApi(DeleteAddApi.class, "http://v1.shop.example/").deleteAdd(id)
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
                        // showError receives the message only, which may be null.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * address
                     */
                    @Override
                    public void onNext(String response) {
                        // Tagged "address" with add_delete, the counterpart of add_create under
                        // the same tag.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "address", Constants.ModuleType.SUB_Module.add_delete);
                    }
                });
        addSubscription(subscribe);
    }
}
