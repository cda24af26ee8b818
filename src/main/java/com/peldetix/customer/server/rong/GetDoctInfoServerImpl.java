/*
 * Fetches the details for the user id given as a string through one request and passes the answer
 * to a view callback. The request runs on the IO scheduler and its results are delivered on the
 * Android main thread. A lifecycle transformer ends the stream with the bound lifecycle. The
 * callback gets either the raw response string or the error message.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetDoctInfoServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetDoctInfoApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取用户详情
 */

public class GetDoctInfoServerImpl extends BaseServerImpl implements IGetDoctInfoServer {
    /**
     * Destination for results. A null value means nothing is shown.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer composed before the scheduler switches.
     */
    private LifecycleTransformer bind;

    public GetDoctInfoServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void getDoctInfo(String userId) {
        // userId goes to the API unchanged. Empty or null values are not screened here.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetDoctInfoApi.class,"http://v1.api.example/")
                .getDoctInfo(userId)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure before any callback runs. getMessage may be null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Forwards the raw response tagged with rong and doctor_info.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.doctor_info);
                        }
                    }
                });
        // Registers the subscription through the inherited addSubscription.
        addSubscription(subscription);
    }
}
