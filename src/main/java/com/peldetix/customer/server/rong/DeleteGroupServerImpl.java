/*
 * Deletes the group identified by folder through one request and reports the result to a view
 * callback. The request executes on the IO scheduler and its notifications arrive on the Android
 * main thread. The stream is bound to a lifecycle by the transformer. The callback receives the
 * raw response string on success and the error message on failure.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IDeleteGroupServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.DeleteGroupApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除群
 */

public class DeleteGroupServerImpl extends BaseServerImpl implements IDeleteGroupServer {
    /**
     * Receives outcomes. If it is null, they are only logged or ignored.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer tying this request to its screen.
     */
    private LifecycleTransformer bind;

    public DeleteGroupServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void deleteGroup(long folder) {
        // observeOn follows subscribeOn so the Observer below runs on the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(DeleteGroupApi.class, "http://v1.api.example/")
                .deleteGroup(folder)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is recorded in logs even when no callback is set.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Passes the unparsed response tagged with rong and group_delete.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.group_delete);
                        }
                    }
                });
        // Hands the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }
}
