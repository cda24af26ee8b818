/*
 * Adds a product and quantity to the shopping cart on the server and relays the reply to an
 * IViewCallBack. The API interface comes from ApiHelper. The call is bound to the caller's
 * lifecycle, executed on the IO scheduler, and observed on the main thread, matching the combo
 * variant except for the API and sub-module used.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddProductToShopCarServer;
import com.peldetix.customer.server.api.AddProductToShopCarApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddProductToShoppingCarServerImpl extends BaseServerImpl implements IAddProductToShopCarServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AddProductToShoppingCarServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void addProductToShopCar(String id, String num) {
        // compose(bind) sits before the scheduler operators, so a lifecycle end also stops
        // delivery of any response that is still pending.
        Subscription subscription = ApiHelper.getInstance().getApi(AddProductToShopCarApi.class, "http://api.example/").addProductToShopCar(id, num)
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
                        if (mCallBack != null) {
                            // Only reached when a callback was supplied; the message string,
                            // possibly null, is all that is passed on.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            // "product" is shared with the combo request, so the receiver must
                            // check add_product to know which cart action replied.
                            mCallBack.dataCallBack(bean,"product", Constants.ModuleType.SUB_Module.add_product);
                        }
                    }
                });
        addSubscription(subscription);

    }


}
