/*
 * Sends an edited delivery address, including its id, contact, region ids, unit detail and default
 * flag, to the server through an UpdateAddApi call. The server's reply text reaches the view
 * callback. The request is bound to the caller's lifecycle, performed on the io scheduler and
 * observed on the Android main thread. Replies go to dataCallBack tagged "address" with the
 * add_update module type, and failures go to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IUpdateAddressServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.UpdateAddApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAddressImpl extends BaseServerImpl implements IUpdateAddressServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public UpdateAddressImpl(IViewCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {
        mCallBack = iViewCallBack;
        bind = bindToLifecycle;
    }


    @Override
    public void updateAdd(long id, String mobile, String consignee, long provinceID, long cityID, long suburbID, String unitDetail, boolean isDefault) {

        // All eight arguments are passed through unchanged in the same order; no validation
        // happens here.
        Subscription rx = ApiHelper.getInstance().getApi(UpdateAddApi.class, "http://v1.shop.example/").updateAdd(id,mobile,consignee,provinceID,cityID,suburbID,unitDetail,isDefault)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are printed, logged, then forwarded; e.getMessage() can be null
                        // and is passed on as is.
                        e.printStackTrace();

                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {

                            mCallBack.showError(e.getMessage());

                        }

                    }

                    @Override
                    public void onNext(String bean) {
                        // The callback is null-checked, so a null callback discards the result.
                        if (mCallBack != null) {

                            mCallBack.dataCallBack(bean, "address", Constants.ModuleType.SUB_Module.add_update);

                        }
                    }
                });
        // The subscription is registered with the base class through addSubscription.
        addSubscription(rx);
    }
}
