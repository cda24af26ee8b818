/*
 * Confirms a friend request from the user ID given and passes the server's reply to an
 * IViewCallBack. The ConfirmFriendApi request from ApiHelper runs on the IO scheduler and is
 * observed on the Android main thread, inside the lifecycle transformer supplied at construction.
 * Failures are printed, logged via NiceLog and then forwarded as a message. The Subscription is
 * handed to the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IConfirmFriendServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.ConfirmFriendApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComfirmFriendServerImpl extends BaseServerImpl implements IConfirmFriendServer {
    private IViewCallBack mCallBack;
    /**
     * compose invokes this transformer, so a null value throws when confirmFriend is called.
     */
    private LifecycleTransformer bind;


    public ComfirmFriendServerImpl(IViewCallBack callBack, LifecycleTransformer b) {
        this.mCallBack = callBack;
        this.bind = b;
    }

    @Override
    public void confirmFriend(long userIDFrom) {
        // The sender's user ID is sent as given; each call makes a separate request.
        Subscription subscribe = ApiHelper.getInstance().getApi(ConfirmFriendApi.class, "http://v1.shop.example/").confirmFriend(userIDFrom)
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
                        // The printed and logged error survives even when the callback is null.
                        if (mCallBack != null) mCallBack.showError(e.getMessage());
                    }

                    /**
                     * rong
                     */
                    @Override
                    public void onNext(String response) {
                        // The raw reply goes to the callback with the "rong" tag and the accept
                        // sub-module.
                        if(mCallBack != null) mCallBack.dataCallBack(response, "rong", Constants.ModuleType.SUB_Module.accept);
                    }
                });
        addSubscription(subscribe);
    }
}
