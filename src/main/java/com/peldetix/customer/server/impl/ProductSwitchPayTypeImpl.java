/*
 * Sends a request that switches the pay type for a list of shopping-cart ids and passes the
 * server's raw reply to a view callback. The constructor supplies the callback and an RxLifecycle
 * transformer. switchPayType builds the call through the shared ApiHelper, binds it to the
 * caller's lifecycle, runs it on the IO scheduler and delivers results on the Android main thread.
 * The resulting subscription goes to the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductSwitchPayTypeServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SwitchPayTypeApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSwitchPayTypeImpl extends BaseServerImpl implements IProductSwitchPayTypeServer {
    /**
     * May be null; every callback below checks it and drops the result when it is.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer applied to the request so the stream ends with the lifecycle it was
     * built from.
     */
    private LifecycleTransformer bind;

    public ProductSwitchPayTypeImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void switchPayType(List<Long> shoppingcart_ids, String pay_type) {
        // The id list and pay type go to the API unchanged, so an empty list or null pay type is
        // sent as given.
        Subscription subscribe = ApiHelper.getInstance().getApi(SwitchPayTypeApi.class, "http://v1.shop.example/").switchPayType(shoppingcart_ids, pay_type)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Completion needs no handling because the reply arrives in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // Network and conversion failures end here: the stack trace and message are
                    // logged, then the message goes to showError.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.switch_pay_type);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
