/*
 * Removes a list of user ids from the group identified by folder in one request, and reports the
 * outcome to a view callback. The call runs on the IO scheduler and its results arrive on the
 * Android main thread. The lifecycle transformer stops it when the bound lifecycle ends. The
 * callback gets the raw response string, or the error message on failure.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDeleteGroupFriendsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.DeleteGroupFriendsApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除群用户
 */

public class DeleteGroupFriendsServerImpl extends BaseServerImpl implements IDeleteGroupFriendsServer {
    /**
     * Target for data and error notifications. A null callback drops them after logging.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer composed into the request.
     */
    private LifecycleTransformer bind;

    public DeleteGroupFriendsServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void deleteGroupFriends(long folder, List<Long> listFriends) {
        // folder selects the group and listFriends the users to remove. Neither is checked here
        // before sending.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(DeleteGroupFriendsApi.class, "http://v1.api.example/")
                .deleteGroupFriends(folder,listFriends)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed and logged before the message is passed on. The message itself
                        // may be null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Tags the raw response with rong and group_delete_friends for the
                        // receiver.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.group_delete_friends);
                        }
                    }
                });
        // Registers the subscription via the inherited addSubscription.
        addSubscription(subscription);
    }
}
