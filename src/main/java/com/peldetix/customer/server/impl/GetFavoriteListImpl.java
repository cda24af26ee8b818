/*
 * Loads one slice of the user's favorite goods and forwards the raw string reply to the view
 * callback, tagged "info" with the list_good_favorite module id. The caller's drop and take values
 * go straight into the API call. The request is made on the io scheduler and delivered on the
 * Android main thread, limited by the lifecycle transformer from the constructor. The resulting
 * Subscription is registered with BaseServerImpl.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IFavoriteListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetFavoriteGoodListApi;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取收藏列表的实现类
 * </pre>
 */
public class GetFavoriteListImpl extends BaseServerImpl implements IFavoriteListServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetFavoriteListImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getFavoriteList(String drop, String take) {
        // drop and take pass through as strings with no parsing or range check here, so a null or
        // non-numeric value reaches GetFavoriteGoodListApi unchanged.
        Subscription s = ApiHelper.getInstance().getApi(GetFavoriteGoodListApi.class, "http://v1.shop.example/").getFavoriteList(drop, take)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not logged here; the message, possibly null, goes only to the
                        // view.
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // Every emitted string is forwarded as is, with no parsing, so an
                            // empty reply still reaches the view.
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.list_good_favorite);
                        }
                    }
                });

        addSubscription(s);

    }
}
