/*
 * Sends a list of ids to the API's deleteShopCarList call and reports the string reply to a view
 * callback. The work runs on an IO thread and results are observed on the Android main thread, and
 * the subscription is then registered with the base class. A reply is tagged with the "product"
 * module and the del_product sub-module, and a failure goes to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductDeleteShopCarServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ProductDeleteShopCarApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 删除购物车中的商品
 */
public class ProductDeleteShopCarServerImpl extends BaseServerImpl implements IProductDeleteShopCarServer {
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer given by the caller and composed into each request.
     */
    private LifecycleTransformer bind;

    public ProductDeleteShopCarServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void deleteShopCarList(List<Long> ids) {
        // The ids list goes to the API as given, and an empty list is not checked for here.
        Subscription subscription = ApiHelper
                .getInstance()
                .getApi(ProductDeleteShopCarApi.class, "http://api.shop.example/")
                .deleteShopCarList(ids)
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
                        // The reply string is forwarded unparsed, and with a null callback it is
                        // dropped without notice.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.del_product);
                        }
                    }
                });
        addSubscription(subscription);
}
}
