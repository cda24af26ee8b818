/*
 * Asks the server for the user's default address through a Retrofit-style interface obtained from
 * ApiHelper. It passes the raw string reply to the view callback, tagged "address" with the
 * add_get_default module id. The request runs on the io scheduler, and its events arrive on the
 * Android main thread, so mCallBack can update views directly. The lifecycle transformer given to
 * the constructor is composed into the chain, and the returned Subscription is handed to
 * BaseServerImpl through addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDefaultAddressServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetDefaultAddApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取默认地址的实现类
 * </pre>
 */
public class GetDefaultAddressImpl extends BaseServerImpl implements IDefaultAddressServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetDefaultAddressImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void getDefaultAdd() {
        // compose(bind) puts the screen's lifecycle limit on the stream; once that event fires, no
        // further onNext reaches mCallBack.
        Subscription s = ApiHelper.getInstance()
                .getApi(GetDefaultAddApi.class, "http://v1.shop.example/")
                .getDefaultAdd()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged twice, as a stack trace and through NiceLog, before
                        // the view is told, so failures stay visible even when mCallBack is null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(s, "address", Constants.ModuleType.SUB_Module.add_get_default);
                        }
                    }
                });
        addSubscription(s);
    }
}
