/*
 * Places an order directly from a product by sending type, id and quantity to the order-product
 * API. The JSON reply reaches the view callback as "order" with the new_order_buy tag. The request
 * is bound to the lifecycle transformer, run on the IO scheduler and observed on the main thread.
 * Errors are printed, logged and shown through showError, and the subscription is registered with
 * the base class afterwards.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetOrderProductApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the package-private INewOrderServer, so only code in this package can use it through
 * that interface.
 */
public class NewOrdeDirectServerImpl extends BaseServerImpl implements INewOrderServer {
    /**
     * Null-tolerant; each use is checked.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public NewOrdeDirectServerImpl(IViewCallBack callBack, LifecycleTransformer lifecycleTransformer) {
        this.mCallBack = callBack;
        this.bind = lifecycleTransformer;
    }

    @Override
    public void getOrderProduct(String type, String id, String quantity) {
        //请求接口,
        Subscription subscription=ApiHelper.getInstance().getApi(GetOrderProductApi.class, "http://api.example/")
                .getOrderProduct(type,id,quantity)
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
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        //获取Json 返回就好
                        if (mCallBack != null) {
                            // Same key and tag as the cart order in
                            // NewOrdeFromDetailPageCarServerImpl, so the callback handles both
                            // order paths alike.
                            mCallBack.dataCallBack(json,"order", Constants.ModuleType.SUB_Module.new_order_buy);
                        }

                    }
                });
        addSubscription(subscription);
    }
}
