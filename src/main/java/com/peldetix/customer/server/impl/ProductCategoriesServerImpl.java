/*
 * Fetches product categories under a parent id through ProductCategoriesApi and forwards the
 * string reply to the view callback with the "product" tag and the categories module. Errors are
 * printed, logged and passed to showError. The request is bound to the view lifecycle, runs on the
 * io scheduler and delivers on the Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductCategoriesServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ProductCategoriesApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductCategoriesServerImpl extends  BaseServerImpl implements IProductCategoriesServer {

    private IViewCallBack mCallBack;

    private LifecycleTransformer bind;

    /**
     * callBack may be null, since each delivery checks for that; bind is the lifecycle transformer
     * used for the request.
     */
    public ProductCategoriesServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getProductCategories(String parentID) {
        // parentID goes to the API unchanged. compose(bind) ends the stream with the view
        // lifecycle, and the scheduler calls keep the network work off the UI thread while
        // delivering on it.
        Subscription subscription = ApiHelper.getInstance().getApi(ProductCategoriesApi.class, "http://api.shop.example/")
                .getProductCategories(parentID)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed and logged before the message, which may be
                        // null, reaches the view.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {

                        // Although the parameter is named bean, it is the raw string reply; the
                        // view decodes it based on the categories module.
                        if (mCallBack != null)
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.categories);
                    }
                });
        // The subscription is registered through addSubscription, which is inherited from
        // BaseServerImpl.
        addSubscription(subscription);
    }
}
