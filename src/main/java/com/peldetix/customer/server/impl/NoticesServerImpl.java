/*
 * Loads the notice list for an id by calling getAdvertisement on the AdvertisementApi from
 * ApiHelper. The string result goes to the view callback with the "info" tag and the notice
 * module, and failures go to showError with the exception message. The request follows the view
 * lifecycle, runs on the io scheduler and delivers on the Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.INoticeListServer;
import com.peldetix.customer.server.api.AdvertisementApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticesServerImpl extends BaseServerImpl implements INoticeListServer {
    private IViewCallBack mCallBack;

    private LifecycleTransformer bind;

    /**
     * callBack may be null, and bind is the lifecycle transformer applied to every request this
     * object makes.
     */
    public NoticesServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getNotices(String id) {
        // This is the same endpoint call that ProductAdvServerImpl uses, so only the module tag in
        // onNext tells the two results apart. compose(bind) stops the stream with the view
        // lifecycle, and the scheduler calls move work to io and delivery to the main thread.
        Subscription subscription = ApiHelper.getInstance().getApi(AdvertisementApi.class, "http://api.shop.example/")
                .getAdvertisement(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed and logged before the message, which may be
                        // null, is forwarded.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        // The raw string is passed on; the notice module lets a shared view
                        // callback route it to the right handler.
                        if (mCallBack != null)
                            mCallBack.dataCallBack(result, "info", Constants.ModuleType.SUB_Module.notice);
                    }
                });
        // The subscription is registered through addSubscription, which is inherited from
        // BaseServerImpl.
        addSubscription(subscription);
    }
}
