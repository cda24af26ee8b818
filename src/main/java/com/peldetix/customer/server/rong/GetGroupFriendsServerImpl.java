/*
 * Fetches the users of the group identified by id through one request and passes the result to a
 * view callback. The request is made on the IO scheduler and its notifications are observed on the
 * Android main thread. A lifecycle transformer ends the stream with the bound lifecycle. The
 * callback receives the raw response string, or the error message when the call fails.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetGroupFriendsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetGroupFriendsApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通过群标签获取用户
 */

public class GetGroupFriendsServerImpl extends BaseServerImpl implements IGetGroupFriendsServer {
    /**
     * Receiver for results and errors. A null callback silently drops them after logging.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer composed into the request chain.
     */
    private LifecycleTransformer bind;

    public GetGroupFriendsServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void getGroupFriends(long id) {
        // id selects the group whose members are requested.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetGroupFriendsApi.class,"http://v1.api.example/")
                .getGroupFriends(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged before the callback is notified. Its message may
                        // be null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Tags the raw response with rong and friends_by_group so the receiver can
                        // route it.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.friends_by_group);
                        }
                    }
                });
        // Registers the subscription via the inherited addSubscription.
        addSubscription(subscription);
    }
}
