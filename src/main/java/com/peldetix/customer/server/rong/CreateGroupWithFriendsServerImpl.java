/*
 * Creates a group with the given name and an initial list of user ids in one request, then reports
 * the outcome to a view callback. The work runs on the IO scheduler and results come back on the
 * Android main thread. The lifecycle transformer stops the stream when the bound lifecycle ends.
 * On success the callback receives the raw response string, and on failure the error message.
 */
package com.peldetix.customer.server.rong;

import android.content.Context;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICreateGroupWithFriendsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CreateGroupWithFriendsApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建群和用户
 */

public class CreateGroupWithFriendsServerImpl extends BaseServerImpl implements ICreateGroupWithFriendsServer {
    /**
     * Receives results and errors. A null value means outcomes are logged only.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer applied before the scheduler switches.
     */
    private LifecycleTransformer bind;

    public CreateGroupWithFriendsServerImpl(Context context, IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void createGroupWithFriends(String groupName, List<Long> friends) {
        // groupName and friends go to the API unchanged. An empty friends list is sent as is, with
        // no check here.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(CreateGroupWithFriendsApi.class, "http://v1.api.example/")
                .createGroupWithFriends(groupName,friends)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is printed and logged before the callback sees it.
                        // getMessage can be null for some throwables.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // The raw response is tagged with rong and create_group_friends so a
                        // shared receiver can route it.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.create_group_friends);
                        }
                    }
                });
        // Passes the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }
}
