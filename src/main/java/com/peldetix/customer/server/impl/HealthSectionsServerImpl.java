/*
 * Loads the list of sections for a board code and forwards the raw JSON to the view callback with
 * the "info" key and the health_sections tag. The request is composed with the lifecycle
 * transformer, subscribed on the IO scheduler and observed on the main thread, so callback methods
 * run on the UI thread. On failure the stack trace is printed, the message is logged and the
 * callback's showError is called.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IHealthSectionsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.HealthSectionsApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthSectionsServerImpl extends BaseServerImpl implements IHealthSectionsServer {

    /**
     * Optional; every use is null-checked, so replies are dropped when it is absent.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public HealthSectionsServerImpl(IViewCallBack callBack, LifecycleTransformer lifecycleTransformer) {
        this.mCallBack = callBack;
        this.bind = lifecycleTransformer;
    }

    @Override
    public void getHealthSections(String bbsCode) {
        // bbsCode is forwarded unchanged; null or empty values are not rejected here.
        Subscription subscription=ApiHelper.getInstance().getApi(HealthSectionsApi.class, "http://api.example/")
                .getHealthSections(bbsCode)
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
                        //请求错误
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        //获取Json 返回就好
                        if (mCallBack != null) {
                            // The health_sections tag sets this reply apart from other "info"
                            // replies that reach the same kind of callback.
                            mCallBack.dataCallBack(json,"info", Constants.ModuleType.SUB_Module.health_sections);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
