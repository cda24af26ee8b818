/*
 * Creates a delivery address from the contact, location and default-flag values given, and passes
 * the reply to an IViewCallBack. The CreateAddApi request from ApiHelper runs on the IO scheduler
 * with results observed on the Android main thread, inside the lifecycle transformer. Errors are
 * printed, logged through NiceLog and forwarded as their message. The Subscription goes to the
 * inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICreateAddressServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CreateAddApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateAddressImpl extends BaseServerImpl implements ICreateAddressServer {
    private IViewCallBack mCallBack;
    /**
     * compose invokes this transformer, so null here throws once createAdd builds the chain.
     */
    private LifecycleTransformer bind;

    public CreateAddressImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void createAdd(String mobile,  String consignee, String unitDetail,
                          long provinceID, long cityID, long suburbID, boolean isDefault) {
        // All seven values are forwarded in the same order they are received: mobile, consignee,
        // unitDetail, provinceID, cityID, suburbID, isDefault. Swapping the three long IDs still
        // compiles, so their order must match the API method.
        Subscription subscribe = ApiHelper.getInstance().getApi(CreateAddApi.class, "http://v1.shop.example/").createAdd(mobile, consignee, unitDetail,
                provinceID, cityID, suburbID, isDefault)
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
                        // Logging happens before the null check, so failures are kept even without
                        // a callback.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * address
                     */
                    @Override
                    public void onNext(String response) {
                        // Uses the same "address" tag as DeleteAddressImpl, so add_create is what
                        // marks this reply as a creation.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "address", Constants.ModuleType.SUB_Module.add_create);
                    }
                });
        addSubscription(subscribe);
    }
}
