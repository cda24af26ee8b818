/*
 * Sends an add-combo-to-cart request for a combo id and quantity, then reports the result to an
 * IViewCallBack. The API interface comes from ApiHelper for a fixed base URL. The call runs on the
 * IO scheduler and is bound to the owner's lifecycle. Its result is delivered on the Android main
 * thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddComboToShopCarServer;
import com.peldetix.customer.server.api.AddComboToShopCarApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddComboToShoppingCarServerImpl extends BaseServerImpl implements IAddComboToShopCarServer {
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer from the owning screen; composing it ends the stream once that
     * lifecycle reaches its bound event, so no result arrives after it.
     */
    private LifecycleTransformer bind;

    public AddComboToShoppingCarServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void addComboToShopCar(String id, String num) {
        // id and num go out as strings with no checks here; the resulting subscription is handed
        // to the base class through addSubscription.
        Subscription subscription = ApiHelper.getInstance().getApi(AddComboToShopCarApi.class, "http://api.example/").addComboToShopCar(id, num)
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
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            // The raw response string goes out unparsed, tagged "product" with
                            // add_combot; add_product uses the same tag, so only the sub-module
                            // tells these replies apart.
                            mCallBack.dataCallBack(bean,"product", Constants.ModuleType.SUB_Module.add_combot);
                        }
                    }
                });
        addSubscription(subscription);

    }


}
