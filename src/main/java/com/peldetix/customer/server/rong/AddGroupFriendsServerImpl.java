/*
 * Sends one request that adds a list of user ids to the group identified by folder, and reports
 * the outcome to a view callback. The request runs on the IO scheduler and its notifications
 * arrive on the Android main thread. The lifecycle transformer ends the stream when the bound
 * lifecycle ends. Success hands over the raw response string and failure hands over the error
 * message.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IAddGroupFriendsServer;
import com.peldetix.customer.server.api.AddGroupFriendsApi;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群组添加用户
 */

public class AddGroupFriendsServerImpl extends BaseServerImpl implements IAddGroupFriendsServer {
    /**
     * Receives both data and errors. When it is null, results are only logged or dropped.
     */
    private IViewCallBack mCallBack;
    /**
     * RxLifecycle transformer composed into the request chain so the subscription stops with the
     * bound lifecycle.
     */
    private LifecycleTransformer bind;

    public AddGroupFriendsServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void addGroupFriends(long folder, List<Long> listGroup) {
        // The response is expected as a plain String, and observeOn moves every Observer callback
        // below onto the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(AddGroupFriendsApi.class, "http://v1.api.example/")
                .addGroupFriends(folder,listGroup)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed and logged first, so the failure is recorded even without a
                        // callback. getMessage may be null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Passes the response unparsed, tagged with rong and group_add_friends, so
                        // the receiver can tell which request answered.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.group_add_friends);
                        }
                    }
                });
        // Hands the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }
}
