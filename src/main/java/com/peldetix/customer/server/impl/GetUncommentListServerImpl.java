/*
 * Requests a page of items listed by the uncomment endpoint and hands the raw reply to the view
 * callback. Numeric paging values go through the service from ApiHelper. The RxJava chain composes
 * the lifecycle transformer, runs on the IO scheduler and observes on the Android main thread.
 * Replies are tagged "order" and uncomment. Errors are printed, logged and shown by message, which
 * may be null.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetUncommentListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetUncommentListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取未评价的列表
 */
public class GetUncommentListServerImpl extends BaseServerImpl implements IGetUncommentListServer {


    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * Nothing is validated here; a null bind fails only when getUncommentList builds its chain.
     */
    public GetUncommentListServerImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getUncommentList(long drop, int take) {
        // drop is a long and take an int, passed through unchanged; any range checking is left to
        // the server.
        Subscription subscription = ApiHelper.getInstance().getApi(GetUncommentListApi.class, "http://v1.shop.example/")
                .getUncommentList(drop,take)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging runs first, so failures are recorded even when mCallBack is
                        // null.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // The "order" tag is shared with the order list, and uncomment is what
                            // distinguishes the two.
                            mCallBack.dataCallBack(s, "order", Constants.ModuleType.SUB_Module.uncomment);
                        }
                    }
                });
        // Stored with the base class, like the other API-backed servers in this package.
        addSubscription(subscription);
    }
}
