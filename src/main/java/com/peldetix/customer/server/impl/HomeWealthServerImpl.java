/*
 * Retrieves home wealth data for an id and delivers the JSON to the view callback under "info"
 * with the home_wealth tag. The request is bound to the caller's lifecycle transformer, performed
 * on the IO scheduler and observed on the Android main thread. When it fails, the stack trace is
 * printed, the message is logged and showError receives it. The resulting subscription is
 * registered with the base class.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IHomeWealthServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.HomeWealthApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWealthServerImpl extends BaseServerImpl implements IHomeWealthServer {
    /**
     * Optional receiver; each use is null-checked, so without it results are dropped.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public HomeWealthServerImpl(IViewCallBack callBack, LifecycleTransformer lifecycleTransformer) {
        this.mCallBack = callBack;
        this.bind = lifecycleTransformer;
    }
    @Override
    public void getHomeWealth(String id) {
        // id is passed through unchanged; a null or empty id is not caught here.
        Subscription subscription=ApiHelper.getInstance().getApi(HomeWealthApi.class, "http://api.example/")
                .getHomeWealth(id)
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
                            // The message shown may be null if the exception carries none.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        //获取Json 返回就好
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(json,"info", Constants.ModuleType.SUB_Module.home_wealth);
                        }

                    }
                });
        addSubscription(subscription);
    }
}
