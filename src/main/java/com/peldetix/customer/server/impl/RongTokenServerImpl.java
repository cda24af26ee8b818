/*
 * Fetches a messaging token from the server, saves it through SharedUtils and passes it to a token
 * callback. onNext parses the body as JSON. The object under "success" becomes a RongToken, and
 * its token, when non-empty, is stored before tokenCallBack runs. A body with "error" yields the
 * message of its ErrorBean. The request is bound to the caller's lifecycle, runs on the IO
 * scheduler, reports on the Android main thread, and its subscription goes to addSubscription.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RongToken;
import com.peldetix.customer.server.IRongTokenServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.RongTokenApi;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.Tools;
import com.trello.rxlifecycle.LifecycleTransformer;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RongTokenServerImpl extends BaseServerImpl implements IRongTokenServer {
    /**
     * A token-specific callback rather than IViewCallBack: on success it receives the extracted
     * token string, not the raw body.
     */
    private ITokenCallBack mCallBack;
    private LifecycleTransformer bind;

    public RongTokenServerImpl(ITokenCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void rongToken() {
        Subscription subscribe = ApiHelper.getInstance().getApi(RongTokenApi.class, "http://v1.shop.example/").rongToken()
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
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String bean) {
                        try {
                            JSONObject jsonObject = new JSONObject(bean);
                            // Matches the word anywhere in the raw text and tries success first; a
                            // body containing neither word produces no callback.
                            if (bean.contains("success")) {
                                // Needs a "success" key in the top-level object. If the word
                                // appears only elsewhere, get throws JSONException and nothing is
                                // reported.
                                RongToken rongToken = (RongToken) Tools.getInstanceByJson(RongToken.class, jsonObject.get("success").toString());
                                String token = rongToken.getToken();
                                // When TextUtils.isEmpty reports the token empty, it is neither
                                // saved nor reported, so the caller hears nothing.
                                if (!TextUtils.isEmpty(token)) {
                                    // The token is stored before the null check on the callback,
                                    // so saving happens even when no callback is attached.
                                    SharedUtils.getInstance().setRongToken(token);
                                    if (mCallBack != null) {
                                        mCallBack.tokenCallBack(token);
                                    }
                                }
                            } else if (bean.contains("error")) {
                                ErrorBean errorBean = (ErrorBean) Tools.getInstanceByJson(ErrorBean.class, jsonObject.get("error").toString());
                                if (mCallBack != null) {
                                    mCallBack.showError(errorBean.getMessage());
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; neither callback method runs.
                            e.printStackTrace();
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
