/*
 * Loads product listings from the shop API with optional brand, category, text and sort filters,
 * and hands the raw reply to the view callback. The five-argument interface method forwards to the
 * six-argument one, which builds the RxJava request. The request runs on the IO scheduler and
 * results are observed on the Android main thread. The constructor's lifecycle transformer lets
 * the owning screen end the stream. Replies are tagged "product" and list_product. Errors are
 * printed, logged and shown by message.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetProductListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetProductListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取产品列表
 */
public class GetProductListImpl extends BaseServerImpl implements IGetProductListServer {

    /**
     * Stored once in the constructor and read in each callback; null is tolerated and just
     * silences results.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetProductListImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getProductList(long drop, int take, String brand, String category, String text) {
        // Forwards with sort null, so the interface method and the overload share one request
        // path.
        getProductList(drop, take, brand, category, text, null);
    }

    /**
     * sort: 0/1 price, 2/3 sales, 4/5 popularity, ascending/descending; null leaves the order to
     * the server.
     */
    public void getProductList(long drop, int take, String brand, String category, String text, String sort) {
        // Each argument goes to the service in the order drop, take, brand, category, text, sort;
        // how null filters appear on the wire depends on GetProductListApi.
        Subscription subscription = ApiHelper.getInstance().getApi(GetProductListApi.class, "http://v1.shop.example/")
                .getProductList(drop,take,brand,category,text,sort)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging happens before the null check on mCallBack, so failures are
                        // recorded even with no listener attached.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // Each emitted string is passed on unparsed; the view decides how to
                            // read it using the "product" tag and list_product.
                            mCallBack.dataCallBack(s, "product", Constants.ModuleType.SUB_Module.list_product);
                        }
                    }
                });
        // The subscription is registered with the base class after subscribe, by which point the
        // request may already be running.
        addSubscription(subscription);
    }
}
