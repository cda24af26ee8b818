/*
 * Retrieves the friend list through GetFriendListApi and sends the raw string reply to the view
 * callback, tagged "rong" with the friend_list module id. The request takes no input. It runs on
 * the io scheduler and reports on the Android main thread, so the view can act on the result
 * directly. The lifecycle transformer from the constructor limits how long the stream lives, and
 * the Subscription goes to BaseServerImpl through addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetFriendListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetFriendListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取好友列表的网络数据获取
 * </pre>
 */
public class GetFriendListServerImpl extends BaseServerImpl implements IGetFriendListServer {

    /**
     * mCallBack may be null; each callback below checks it before use, so a null view only loses
     * the result.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetFriendListServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getFriendList() {
        Subscription s = ApiHelper.getInstance().getApi(GetFriendListApi.class, "http://v1.shop.example/")
                .getFriendList()
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the stack trace and a NiceLog error line are written before the
                        // view is told.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            // Unlike most sibling classes, the data tag here is "rong", not
                            // "info", so the view must route this payload separately.
                            mCallBack.dataCallBack(s, "rong", Constants.ModuleType.SUB_Module.friend_list);
                        }
                    }
                });

        addSubscription(s);
    }
}
