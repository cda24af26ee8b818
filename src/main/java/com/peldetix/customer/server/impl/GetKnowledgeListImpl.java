/*
 * Pulls one slice of knowledge topics through GetKnowledgeListApi and passes the string reply to
 * the view callback, tagged "info" with the knowledge_topic module id. The caller's bbsCode, drop,
 * take and sectionID go to the API in that order with no checks. The request runs on the io
 * scheduler and delivers on the Android main thread under the lifecycle transformer from the
 * constructor. The Subscription is registered with BaseServerImpl.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetKnonwledgeListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetKnowledgeListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 获取专业知识列表的实现类
 * </pre>
 */
public class GetKnowledgeListImpl extends BaseServerImpl implements IGetKnonwledgeListServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetKnowledgeListImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getKnowledgeList(String bbsCode, long drop, int take, String sectionID) {

        // The arguments go out in the same position as in this method's signature, so reordering
        // either signature without the other mixes up bbsCode and sectionID, which are both
        // Strings and will still compile.
        Subscription s = ApiHelper.getInstance().getApi(GetKnowledgeListApi.class, "http://v1.shop.example/")
                .getKnowledgeList(bbsCode, drop, take, sectionID)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace and the NiceLog line are written before the null check,
                        // so failures are logged even with no view attached.
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(s, "info", Constants.ModuleType.SUB_Module.knowledge_topic);
                        }
                    }
                });
        addSubscription(s);
    }
}
