/*
 * Fetches one slice of the user's footprint records through FootPrintApi and forwards each string
 * reply to the view callback, tagged "info" with the foot_print module id. drop and take come from
 * the caller untouched. The call runs on the io scheduler, results are observed on the Android
 * main thread, and the lifecycle transformer from the constructor bounds the stream. The
 * Subscription is then registered through addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetFootPrintServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.FootPrintApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取我的足迹的实现类
 * </pre>
 */
public class GetFootPrintServerImpl extends BaseServerImpl implements IGetFootPrintServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetFootPrintServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getFootPrint(String drop, String take) {
        // The interface method is getMyFootPrint, but it receives this class's drop and take in
        // the same order.
        Subscription s = ApiHelper.getInstance().getApi(FootPrintApi.class, "http://v1.shop.example/")
                .getMyFootPrint(drop,take)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging happens before the null check on mCallBack, so errors still
                        // appear in the log when no view is attached.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The "info" tag and foot_print id tell the shared view callback which
                            // parser and module this payload belongs to.
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.foot_print);
                        }
                    }
                });
        addSubscription(s);
    }
}
