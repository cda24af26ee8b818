/*
 * Runs a global product search and forwards the raw results to a view callback. getProductList
 * passes the caller's drop, take, brand, category and text to the product-list API, with null as
 * the final argument. The request is bound to the caller's lifecycle, runs on the IO scheduler and
 * reports on the Android main thread, and its subscription goes to addSubscription.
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

public class SearchProductListImpl extends BaseServerImpl implements IGetProductListServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SearchProductListImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getProductList(long drop, int take, String brand, String category, String text) {
        // Calls the same GetProductListApi method with its last argument fixed to null; the
        // results are told apart by the search_global_prodcut sub-module.
        Subscription subscribe = ApiHelper.getInstance().getApi(GetProductListApi.class, "http://v1.shop.example/")
                .getProductList(drop, take, brand, category, text, null)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Completion is ignored because each reply is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors skip any handling of the body and hand the exception message to
                    // showError.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // The "product" tag plus the search_global_prodcut constant lets the receiver
                    // route search results apart from other product replies.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.search_global_prodcut);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
