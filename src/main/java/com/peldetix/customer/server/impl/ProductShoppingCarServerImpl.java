/*
 * Requests shopping-car data for a type from the remote API and passes the raw string reply to a
 * view callback. The request runs on an IO thread and the observer on the Android main thread, and
 * the subscription is registered with the base class. Unlike the other requests, the reply's
 * sub-module depends on the type argument.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductShoppingCarServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ProductShoppingCarApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 获取购物车中的商品
 */
public class ProductShoppingCarServerImpl extends BaseServerImpl implements IProductShoppingCarServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public ProductShoppingCarServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    /**
     * type is final because the anonymous observer reads it when the reply arrives.
     */
    @Override
    public void getProductShoppingCar(final String type) {
        Subscription subscription = ApiHelper
                .getInstance()
                .getApi(ProductShoppingCarApi.class, "http://api.shop.example/")
                .getProductShoppingCar(type)
                .compose(this.bind)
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
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (null != mCallBack) {

                            // Only the exact string "online" picks the online sub-module. Any
                            // other value, including an empty one, picks offline, so for a type of
                            // "offline" or "ONLINE" the reply is tagged list_shopcar_offline. A
                            // null type makes equals throw here.
                            if (type.equals("online")) {
                                mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.list_shopcar_online);
                            } else {
                                mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.list_shopcar_offline);
                            }

                        }
                    }
                });
        // Registers the subscription with BaseServerImpl.
        addSubscription(subscription);
    }
}
