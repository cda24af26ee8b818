/*
 * Fetches comment data for one product id and passes the raw string reply to a view callback.
 * getCommentedByProduct obtains the request from GetMyCommentApi through ApiHelper and ties it to
 * the caller's lifecycle. It runs the call on the IO scheduler and delivers on the main thread.
 * The reply goes to dataCallBack with the my_commented module type, errors go to showError, and
 * the subscription is registered with the base class.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetCommentByProductServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetMyCommentApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommentedByProductServerImpl extends BaseServerImpl implements IGetCommentByProductServer {
    /**
     * Null is allowed and only suppresses delivery to the view.
     */
    private IViewCallBack mCallBack;
    /**
     * Applied with compose so the request ends when the bound lifecycle ends.
     */
    private LifecycleTransformer bind;

    public GetCommentedByProductServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCommentedByProduct(String id) {
        // The product id string is passed unchanged. The request runs on the IO scheduler and its
        // callbacks run on the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetMyCommentApi.class, "http://v1.shop.example/")
                .getCommentedByProduct(id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // getMessage may be null, and that is passed on to showError.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Reported under the "order" tag with my_commented, which differs from
                            // the commented constant used by the comment-list request.
                            mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.my_commented);
                        }
                    }
                });
        // subscribe has already launched the request when it is registered here.
        addSubscription(subscription);
    }

}
