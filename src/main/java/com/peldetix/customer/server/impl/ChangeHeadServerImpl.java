/*
 * Changes the user's portrait by sending an image ID and extension, then hands the reply to an
 * IViewCallBack. ChangeHeadApi comes from ApiHelper for a fixed base URL. The call runs on the IO
 * scheduler and its results are observed on the Android main thread, so the callback runs there.
 * Failures are printed, logged via NiceLog and passed on as a message, and the Subscription is
 * kept through the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IChangeHeadServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ChangeHeadApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeHeadServerImpl extends BaseServerImpl implements IChangeHeadServer {
    private IViewCallBack mCallBack;
    /**
     * Handed to compose, which invokes it, so it must be non-null.
     */
    private LifecycleTransformer bind;


    public ChangeHeadServerImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void changeHead(long portraitImageID, String portraitImageEXT) {
        // Both arguments go to the API unchanged; no check is made on the ID or the extension
        // string.
        Subscription subscribe = ApiHelper.getInstance().getApi(ChangeHeadApi.class, "http://v1.shop.example/").changeHead(portraitImageID, portraitImageEXT)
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
                        // The null check keeps the printed and logged error even when no view is
                        // attached.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // Tagged "user_info" with the portrait_change sub-module, so it can be
                        // told apart from the phone and password replies that share the tag.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "user_info", Constants.ModuleType.SUB_Module.portrait_change);
                    }
                });
        addSubscription(subscribe);
    }
}
