/*
 * Requests an order list using caller-supplied query parameters and sorts the reply into data or
 * an error for a view callback. Unlike the plain forwarders, onNext parses the body as JSON. A
 * body that mentions success is forwarded whole. A body that mentions error is reduced to the
 * message of its error object. The call is bound to the caller's lifecycle, runs on the IO
 * scheduler and reports on the Android main thread, and its subscription goes to addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.server.IRequestOrderListServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.RequestOrderListApi;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.Tools;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestOrderListServerImpl extends BaseServerImpl implements IRequestOrderListServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public RequestOrderListServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void requestOrderList(Map<String, String> map) {
        // The map goes to the API as is, so its keys and values decide the query.
        Subscription subscribe = ApiHelper.getInstance().getApi(RequestOrderListApi.class, "http://v1.shop.example/").requestOrderList(map)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport failures skip the JSON handling below and go straight to
                    // showError.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        // Parsing comes first, so a malformed body lands in the catch and reaches
                        // no callback.
                        try {
                            JSONObject jsonObject = new JSONObject(bean);
                            // The test looks at the raw text, not at keys, and tries success
                            // first. A body holding both words, e.g.
                            // {"success":[],"note":"error"}, is treated as data. A body with
                            // neither word is dropped silently.
                            if (bean.contains("success")) {
                                if (mCallBack != null) {
                                    mCallBack.dataCallBack(bean, "order", Constants.ModuleType.SUB_Module.order_list);
                                }
                            } else if (bean.contains("error")) {
                                // The value under the "error" key is rebuilt as an ErrorBean. If
                                // the word appears but that key is missing, get throws
                                // JSONException and the catch takes over.
                                ErrorBean errorBean = (ErrorBean) Tools.getInstanceByJson(ErrorBean.class, jsonObject.get("error").toString());
                                if (mCallBack != null) {
                                    mCallBack.showError(errorBean.getMessage());
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed; the view is not told.
                            e.printStackTrace();
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
