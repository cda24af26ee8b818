/*
 * Sends the group id folder with a new folderName in one update request and reports the outcome to
 * a view callback. The request runs on the IO scheduler and its results arrive on the Android main
 * thread. A lifecycle transformer stops the stream with the bound lifecycle. Success gives the
 * callback the raw response string, and failure gives it the error message.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IUpdateGroupServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.UpdateGroupApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更新群
 */

public class UpdateGroupServerImpl extends BaseServerImpl implements IUpdateGroupServer {
    /**
     * Destination for data and errors. A null value means outcomes are only logged.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer composed before the scheduler switches.
     */
    private LifecycleTransformer bind;

    public UpdateGroupServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void updateGroup(long folder, String folderName) {
        // folder and folderName go to the API unchanged. An empty name is not rejected here.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(UpdateGroupApi.class,"http://v1.api.example/")
                .updateGroup(folder,folderName)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed and logged ahead of the callback. getMessage can be null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Passes the raw response tagged with rong and update_friend_group for
                        // routing.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.update_friend_group);
                        }
                    }
                });
        // Registers the subscription through the inherited addSubscription.
        addSubscription(subscription);
    }
}
