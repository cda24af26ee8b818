/*
 * Loads the banner list for an id through the advertisement API from ApiHelper and relays the
 * response string to an IViewCallBack. The request runs on the IO scheduler. It stops when the
 * owner's lifecycle transformer fires, and results are delivered on the main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IBannerListServer;
import com.peldetix.customer.server.api.AdvertisementApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerServerImpl extends BaseServerImpl implements IBannerListServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public BannerServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }



    @Override
    public void getBanners(String id) {
        // The id is forwarded unchanged; the subscription is kept through addSubscription in the
        // base class.
        Subscription subscription = ApiHelper.getInstance().getApi(AdvertisementApi.class, "http://api.example/").getAdvertisement(id)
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
                            // A null callback leaves only the printed and logged error; otherwise
                            // e.getMessage(), which may be null, reaches the view.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Tagged "info" with banner, sharing the tag with the favorite
                            // replies, so the sub-module identifies the banner list.
                            mCallBack.dataCallBack(result, "info", Constants.ModuleType.SUB_Module.banner);
                        }
                    }
                });
        addSubscription(subscription);

    }


}
