/*
 * Fetches the list of cities for one province ID and delivers the raw reply to an IViewCallBack.
 * The CitiesApi request from ApiHelper runs on the IO scheduler and is observed on the Android
 * main thread, wrapped by the lifecycle transformer supplied at construction. Errors are printed,
 * logged through NiceLog and forwarded as their message. The Subscription is passed to the
 * inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICitiesServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CitiesApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CitiesServerImpl extends BaseServerImpl implements ICitiesServer {
    private IViewCallBack mCallBack;
    /**
     * compose invokes this transformer, so null here throws when getCities runs.
     */
    private LifecycleTransformer bind;
    public CitiesServerImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void getCities(int provinceId) {
        // The province ID is an int passed unchanged; no range check is made before the request.
        Subscription subscribe = ApiHelper.getInstance().getApi(CitiesApi.class, "http://v1.shop.example/").getCities(provinceId)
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
                        // Logging comes before the null check, so failures are recorded even
                        // without a callback.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * user
                     */
                    @Override
                    public void onNext(String response) {
                        // The reply is passed as the unparsed string, tagged "user" with the city
                        // sub-module.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "user", Constants.ModuleType.SUB_Module.city);
                    }
                });
        addSubscription(subscribe);
    }
}
