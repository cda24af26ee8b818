/*
 * Looks up a friend by mobile number and passes the server's raw answer to a view callback.
 * searchFriend sends the number unchanged, binds the request to the caller's lifecycle, executes
 * it on the IO scheduler and delivers results on the Android main thread. It registers the
 * subscription with the inherited addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISearchFriendServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.SearchFriendApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFriendServerImpl extends BaseServerImpl implements ISearchFriendServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public SearchFriendServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void searchFriend(String mobile) {
        // No validation happens here; an empty or malformed number goes to the server as given.
        Subscription subscribe = ApiHelper.getInstance().getApi(SearchFriendApi.class, "http://v1.shop.example/").searchFriend(mobile)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network and conversion failures are logged and shown through showError;
                    // without a callback they are only logged.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    // The body is tagged "rong" with the search_friend sub-module and passed on
                    // unparsed, including error replies from the server.
                    @Override
                    public void onNext(String bean) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(bean, "rong", Constants.ModuleType.SUB_Module.search_friend);
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
