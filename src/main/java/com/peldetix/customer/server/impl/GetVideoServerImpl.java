/*
 * Fetches paged entries for a given bbsCode from the video endpoint and passes the raw reply to
 * the view callback. All three arguments are strings handed unchanged to the service from
 * ApiHelper. The RxJava chain applies the constructor's lifecycle transformer, runs on the IO
 * scheduler and delivers on the Android main thread. Success is tagged "address" and add_zzs, as
 * written. Failures are printed, logged and shown by message.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetVideoServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetVideoApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVideoServerImpl extends BaseServerImpl implements IGetVideoServer {


    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * Both arguments are stored for reuse by every getVideo call on this instance.
     */
    public GetVideoServerImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getVideo(String bbsCode, String drop, String take) {
        // bbsCode, drop and take go to the service in that order with no conversion or checks.
        Subscription subscription = ApiHelper.getInstance().getApi(GetVideoApi.class, "http://v1.shop.example/")
                .getVideo(bbsCode, drop, take)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace and log are written before the callback check, so errors
                        // are recorded with or without a listener.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The view must match on these tag and module values, as written, to
                            // recognise this reply.
                            mCallBack.dataCallBack(s, "address", Constants.ModuleType.SUB_Module.add_zzs);
                        }
                    }
                });
        // Each call adds a new subscription; earlier requests from this instance are not cancelled
        // here.
        addSubscription(subscription);
    }
}
