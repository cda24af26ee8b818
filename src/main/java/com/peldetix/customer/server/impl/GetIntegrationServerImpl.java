/*
 * Fetches the user's integration value through IntegrationApi and passes the string reply to the
 * view callback, tagged "user_info" with the integration module id. The request runs on the io
 * scheduler and delivers on the Android main thread, cut off by the lifecycle transformer given at
 * construction. Errors are logged and then reported, and the Subscription is registered with
 * BaseServerImpl.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetIntegrationServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.IntegrationApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取我的积分实现类
 * </pre>
 */
public class GetIntegrationServerImpl extends BaseServerImpl implements IGetIntegrationServer {
    private IViewCallBack mCallBack;

    /**
     * Both arguments are stored as given; a null bind would reach compose() at request time rather
     * than failing here.
     */
    public GetIntegrationServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    /**
     * This field is declared below the constructor, but the constructor still sets it, because
     * Java assigns instance fields without initializers before the constructor body uses them.
     */
    private LifecycleTransformer bind;

    @Override
    public void getIntegration() {
        Subscription s = ApiHelper.getInstance().getApi(IntegrationApi.class, "http://v1.shop.example/")
                .getIntegration()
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
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The "user_info" tag matches the integration log class, so the view
                            // separates the two only by module id.
                            mCallBack.dataCallBack(s, "user_info", Constants.ModuleType.SUB_Module.integration);
                        }
                    }
                });
        addSubscription(s);
    }
}
