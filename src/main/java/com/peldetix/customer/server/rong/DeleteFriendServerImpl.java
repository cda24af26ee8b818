/*
 * Deletes one user, identified by folder, through a single request and reports the result to a
 * view callback. The request is made on the IO scheduler, notifications are observed on the
 * Android main thread, and the stream is bound to a lifecycle through the transformer. Success
 * yields the raw response string and failure yields the error message.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDeleteFriendServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.DeleteFriendApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除用户
 */

public class DeleteFriendServerImpl extends BaseServerImpl implements IDeleteFriendServer {
    /**
     * Receiver for outcomes. When it is null, nothing reaches the view.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer that ends this request with the bound lifecycle.
     */
    private LifecycleTransformer bind;

    public DeleteFriendServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void deleteFriend(long folder) {
        // folder is passed straight through as the id of the user to delete.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(DeleteFriendApi.class, "http://v1.api.example/")
                .deleteFriend(folder)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs first so the failure is recorded regardless of the callback.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Forwards the unparsed response tagged with rong and friend_delete.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.friend_delete);
                        }
                    }
                });
        // Hands the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }
}
