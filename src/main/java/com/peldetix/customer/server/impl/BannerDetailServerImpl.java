/*
 * Fetches one banner's detail by id and hands the raw response to an IBannerDetailCallBack, not
 * the shared IViewCallBack. The API interface comes from ApiHelper, and the request runs on the IO
 * scheduler. It is bound to the caller's lifecycle, and results are observed on the Android main
 * thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.callback.IBannerDetailCallBack;
import com.peldetix.customer.server.IBannerDetailServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.BannerDetailApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerDetailServerImpl extends BaseServerImpl implements IBannerDetailServer {
    private IBannerDetailCallBack mCallBack;
    private LifecycleTransformer bind;

    public BannerDetailServerImpl(IBannerDetailCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;

    }


    @Override
    public void getBannerById(String id) {
        // The id is sent as is; the subscription goes to the base class through addSubscription.
        Subscription subscription2 = ApiHelper.getInstance().getApi(BannerDetailApi.class, "http://api.example/").getBannerDetailById(id)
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
                            // The error message, possibly null, is shown only when a callback was
                            // supplied.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // This callback has one dedicated method, so the reply needs no tag or
                            // sub-module to be identified.
                            mCallBack.bannerDetailCallBack(result);
                        }
                    }
                });
        addSubscription(subscription2);

    }


}
