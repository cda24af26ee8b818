/*
 * Sends a friend request to the user whose numeric id is userIDTo, and forwards the response
 * string to an IViewCallBack. The request goes through an API interface obtained from ApiHelper.
 * It runs on the IO scheduler, stops when the lifecycle transformer fires, and reports back on the
 * Android main thread.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddFriendServer;
import com.peldetix.customer.server.api.AddFriendApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFriendServerImpl extends BaseServerImpl implements IAddFriendServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public AddFriendServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void addFriend(long userIDTo) {
        // The id travels as a long, unlike the string ids of the other requests; the subscription
        // is registered with the base class through addSubscription.
        Subscription subscription = ApiHelper.getInstance().getApi(AddFriendApi.class, "http://api.example/").addFriend(userIDTo)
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
                            // Errors are printed, logged through NiceLog, then shown through the
                            // callback if one was given.
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // The result is tagged "rong" and add_friend.
                            mCallBack.dataCallBack(result,"rong", Constants.ModuleType.SUB_Module.add_friend);
                        }

                    }
                });
        addSubscription(subscription);

    }


}
