/*
 * Fetches the list of groups with a parameterless request and delivers the answer to a view
 * callback. The call runs on the IO scheduler, the Observer runs on the Android main thread, and
 * the lifecycle transformer ends the stream when the bound lifecycle ends. The callback gets the
 * raw response string on success and the error message on failure.
 */
package com.peldetix.customer.server.rong;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetGroupsServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetGroupsApi;
import com.peldetix.customer.server.impl.BaseServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取群
 */

public class GetGroupsServerImpl extends BaseServerImpl implements IGetGroupsServer {
    /**
     * Receives the outcome. If it is null, nothing reaches the view.
     */
    private IViewCallBack mCallBack;
    /**
     * Lifecycle transformer binding this request to its screen.
     */
    private LifecycleTransformer bind;

    public GetGroupsServerImpl(IViewCallBack mCallBack, LifecycleTransformer bind) {
        this.mCallBack = mCallBack;
        this.bind = bind;
    }

    @Override
    public void getGroups() {
        // No arguments are sent, so the result depends only on what the server returns.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetGroupsApi.class,"http://v1.api.example/")
                .getGroups()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs first, so the error is kept even with no callback.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (null != mCallBack) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // Forwards the unparsed response tagged with rong and check_groups.
                        if (null != mCallBack) {
                            mCallBack.dataCallBack(result, "rong", Constants.ModuleType.SUB_Module.check_groups);
                        }
                    }
                });
        // Hands the subscription to the inherited addSubscription.
        addSubscription(subscription);
    }

}
