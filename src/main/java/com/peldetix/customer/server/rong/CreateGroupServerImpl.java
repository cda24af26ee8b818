/*
 * Creates a group with the given name through one network request and reports the result to a view
 * callback. The call is made on the IO scheduler and its answer is delivered on the Android main
 * thread. The lifecycle transformer cuts the stream off when the bound lifecycle ends. The
 * callback gets either the raw response string or the error message.
 */
package com.peldetix.customer.server.rong;

import android.content.Context;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ICreateGroupServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.CreateGroupApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建群
 */

public class CreateGroupServerImpl extends BaseServerImpl implements ICreateGroupServer {
    /**
     * Destination for data and errors. If it is null, outcomes are logged and then dropped.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer that ties this request to the caller's lifecycle.
     */
    private LifecycleTransformer bind;

    public CreateGroupServerImpl(Context context, IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void createGroup(String groupName) {
        // The request is subscribed on IO, and observeOn makes every Observer method below run on
        // the main thread, where the view can be updated.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(CreateGroupApi.class, "http://v1.api.example/")
                .createGroup(groupName)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs before notifying, so the error is kept even when no callback is
                        // set.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Delivers the unparsed response tagged with rong and create_group.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.create_group);
                        }
                    }
                });
        // Registers the subscription through the inherited addSubscription.
        addSubscription(subscription);
    }
}
