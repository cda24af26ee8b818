/*
 * Loads the user's coupon list filtered by status, using drop and take as given. The response
 * string goes to an IViewCallBack. The API interface comes from ApiHelper, and the call runs on
 * the IO scheduler. It is cut off by the supplied lifecycle transformer, and its results are
 * delivered on the main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAvailableCouponServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetCouponListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailableCouponServerImpl extends BaseServerImpl implements IAvailableCouponServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AvailableCouponServerImpl (IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void getCouponList(String status, long drop, int take) {
        // status, drop and take are forwarded unchanged; no range check is made here, so negative
        // or zero values reach the server as they are.
        Subscription subscription = ApiHelper.getInstance().getApi(GetCouponListApi.class, "http://api.example/").getCouponList(status,drop,take)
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
                            // With no callback the error is only printed and logged.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // The reply shares "user_info" with the per-item coupon request;
                            // coupon_available_list separates them.
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.coupon_available_list);
                        }
                    }
                });
        addSubscription(subscription);

    }


}
