/*
 * Sends the mobile number and password from a login request to the login-code API and passes the
 * reply to the view callback under "login" with the login tag. It implements the same ILoginServer
 * as LoginServerImpl and reports with the same key and tag; only the API interface differs, so
 * callers pick the behaviour by which class they construct. The request runs on the IO scheduler,
 * bound to the lifecycle transformer, with results on the main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.req.LoginReq;
import com.peldetix.customer.server.ILoginServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.LoginCodeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:登录后台数据请求
 */
public class LoginCodeServerImpl extends BaseServerImpl implements ILoginServer {

    /**
     * Null-tolerant: every use is checked, so a missing callback drops both replies and errors.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public LoginCodeServerImpl(IViewCallBack callBack, LifecycleTransformer lifecycleTransformer) {
        this.mCallBack = callBack;
        this.bind = lifecycleTransformer;
    }

    @Override
    public void login(LoginReq body) {
        // body must not be null; its mobile and password getters are evaluated here on the calling
        // thread, before the request is scheduled.
        Subscription subscription= ApiHelper.getInstance().getApi(LoginCodeApi.class,"http://api.example/")
               .login(body.getMobile(),body.getPassword())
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
                            // Error text is passed on as is and may be null.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        //获取Json 返回就好

                        if (mCallBack != null) {
                            // The same key and tag as the password login in LoginServerImpl, so
                            // the callback cannot tell the two sources apart.
                            mCallBack.dataCallBack(json,"login", Constants.ModuleType.SUB_Module.login);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
