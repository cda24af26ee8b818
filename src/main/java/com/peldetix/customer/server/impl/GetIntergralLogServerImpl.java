/*
 * Loads one slice of the integration log through GetIntegrationLogApi, with drop as a long and
 * take as an int. Each string reply goes to the view callback, tagged "user_info" with the
 * integration_log module id. The call is made on the io scheduler and observed on the Android main
 * thread, and the lifecycle transformer from the constructor ends it with the screen. The
 * Subscription is registered through addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetIntegrationLogServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetIntegrationLogApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取积分信息的实现类
 * </pre>
 */
public class GetIntergralLogServerImpl extends BaseServerImpl implements IGetIntegrationLogServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetIntergralLogServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getIntegrationLog(long drop, int take) {
        Subscription s =
                ApiHelper.getInstance().getApi(GetIntegrationLogApi.class, "http://v1.shop.example/")
                        .getIntegrationLog(drop, take)
                        .compose(bind)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                // The stack trace and a NiceLog line are written before the view
                                // is told, even when mCallBack is null.
                                e.printStackTrace();
                                NiceLog.e("onError ---" + e.getMessage());
                                if (mCallBack != null) {
                                    mCallBack.showError(e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(String s) {
                                if (mCallBack != null) {
                                    // This shares the "user_info" tag with the integration class;
                                    // only the integration_log module id tells the view this is
                                    // the log.
                                    mCallBack.dataCallBack(s, "user_info", Constants.ModuleType.SUB_Module.integration_log);
                                }
                            }
                        });
        addSubscription(s);
    }
}
