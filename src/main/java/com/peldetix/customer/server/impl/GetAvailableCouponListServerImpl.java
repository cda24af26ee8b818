/*
 * Requests the coupons the user can currently use, as a window given by drop and take, and passes
 * the raw string reply to a view callback. getAvailableCouponList builds the observable through
 * ApiHelper and binds it to the caller's lifecycle with compose. It runs the call on the IO
 * scheduler and delivers on the main thread. The reply or error goes to the callback, and the
 * subscription is then registered with the base class.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetAvailableCouponListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetAvailableCouponListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAvailableCouponListServerImpl extends BaseServerImpl implements IGetAvailableCouponListServer {
    /**
     * May be null. The handlers check it each time instead of failing.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer that ends the stream with the bound lifecycle.
     */
    private LifecycleTransformer bind;

    public GetAvailableCouponListServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void getAvailableCouponList(String drop, String take) {
        // drop and take are strings and are forwarded to GetAvailableCouponListApi without parsing
        // or range checks, so any numeric validation is left to the server.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetAvailableCouponListApi.class, "http://v1.shop.example/")
                .getAvailableCouponList(drop, take)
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
                        // The throwable is printed, logged, and shown. getMessage can be null.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Reported under the "user_info" tag with coupon_available_list, which
                            // sets it apart from the other coupon requests sharing that tag.
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.coupon_available_list);
                        }
                    }
                });
        // Registered after subscribe, so the request may already be under way.
        addSubscription(subscription);
    }
}
