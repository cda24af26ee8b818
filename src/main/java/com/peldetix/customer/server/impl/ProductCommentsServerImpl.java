/*
 * Fetches a product's comments from the remote API and passes the raw string reply to a view
 * callback. The request runs on an IO thread, results come back on the Android main thread, and
 * the subscription is registered with the base class. A reply is tagged with the "product" module
 * and the comments sub-module, and a failure goes to showError instead.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductCommentsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ProductCommentsApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 获取商品评论列表
 */
public class ProductCommentsServerImpl extends BaseServerImpl implements IProductCommentsServer {
    /**
     * Receives results and errors; it may be null, so every use is guarded.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public ProductCommentsServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void productComments(String id, String drop,String take) {
        // id, drop and take go to the API unchanged, and the base URL is fixed in this call.
        Subscription subscription = ApiHelper
                .getInstance()
                .getApi(ProductCommentsApi.class, "http://api.shop.example/")
                .getProductComments(id,drop,take)
                .compose(this.bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null and is passed to showError as it is.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.comments);
                        }
                    }
                });
        addSubscription(subscription);
}
}
