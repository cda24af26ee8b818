/*
 * Loads a product's details by id from the remote API and forwards the raw string reply to a view
 * callback. The call runs on an IO thread, the callbacks fire on the Android main thread, and the
 * subscription is registered with the base class. Errors reach showError, and data reaches
 * dataCallBack tagged with the detail sub-module.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductDetailServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ProductDetailApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 获取商品的详细信息
 */
public class ProductDetailServerImpl  extends BaseServerImpl implements IProductDetailServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public ProductDetailServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getProductDetail(String id) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // observer methods back to it, so the callback runs on the main thread.
        Subscription subscription = ApiHelper
                .getInstance()
                .getApi(ProductDetailApi.class, "http://api.shop.example/")
                .getProductDetail(id)
                .compose(this.bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Completion needs no action, because output comes only through onNext or
                    // onError.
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
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.detail);
                        }
                    }
                });
        // Registers the subscription with BaseServerImpl; no reference to it is kept here.
        addSubscription(subscription);
}
}
