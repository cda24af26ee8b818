/*
 * Changes the count of one shopping-cart item on the server, as the class comment says, through an
 * UpdateShopItemApi call. The item id and new count are passed as strings. The call is composed
 * with the injected lifecycle transformer, runs on the io scheduler and reports on the Android
 * main thread. Replies are handed to dataCallBack tagged "product" with the update_item module
 * type, and errors go to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IUpdateShopCartServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.UpdateShopItemApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更新购物车商品接口实现
 */

public class UpdateShopCartServerImpl extends BaseServerImpl implements IUpdateShopCartServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public UpdateShopCartServerImpl(IViewCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {

        mCallBack = iViewCallBack;
        bind = bindToLifecycle;
    }

    @Override
    public void updateShopItem(String itemID, String itemCount) {

        // itemCount is a String and is passed on unchecked, so any parsing or range rules are left
        // to the API and server.
        Subscription rx = ApiHelper.getInstance().getApi(UpdateShopItemApi.class, "http://v1.shop.example/").updateShopItem(itemID, itemCount)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are printed and logged before the message is forwarded to the
                        // callback.
                        e.printStackTrace();

                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {

                            mCallBack.showError(e.getMessage());

                        }

                    }

                    @Override
                    public void onNext(String bean) {
                        // A null callback makes the reply go nowhere.
                        if (mCallBack != null) {

                            mCallBack.dataCallBack(bean, "product", Constants.ModuleType.SUB_Module.update_item);

                        }
                    }
                });
        // addSubscription keeps the subscription in the inherited base class.
        addSubscription(rx);
    }
}
