/*
 * Fetches the coupons available for one item, given as a type string and a numeric id, and passes
 * the raw reply to an IViewCallBack. The API interface comes from ApiHelper. The request runs on
 * the IO scheduler, stops when the owner's lifecycle transformer fires, and is observed on the
 * Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAvailableCouponAsItemServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetCouponListAsItemApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailableCouponAsItemServerImpl extends BaseServerImpl implements IAvailableCouponAsItemServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AvailableCouponAsItemServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCouponListAsItem(String type, long id) {
        // type and id go straight to the API with no validation; the subscription is then
        // registered through addSubscription.
        Subscription subscription = ApiHelper.getInstance().getApi(GetCouponListAsItemApi.class, "http://api.example/").getCouponListAsItem(type, id)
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
                            // Only reached when a callback exists; it receives e.getMessage(),
                            // which can be null.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Tagged "user_info" like the general coupon list, so coupon_as_item
                            // is what tells the receiver this list belongs to one item.
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.coupon_as_item);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
