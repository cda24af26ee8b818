/*
 * Fetches a token from the server, stores it through SharedUtils when it is non-empty, and passes
 * the raw reply to a token callback. The call is composed with the caller's lifecycle transformer.
 * It runs on the io scheduler and is observed on the Android main thread. The reply is parsed with
 * Gson as a RespBean of String, and the token is read from its success field. The raw reply string
 * still reaches tokenCallBack even when no token was stored.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.ITokenServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.TokenApi;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.lang.reflect.Type;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenServerImpl extends BaseServerImpl implements ITokenServer {

    private ITokenCallBack mCallBack;
    private LifecycleTransformer bind;

    public TokenServerImpl(ITokenCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {
        mCallBack = iViewCallBack;
        bind = bindToLifecycle;

    }

    @Override
    public void token() {


       // The lifecycle transformer is applied first, so a lifecycle end cancels the request before
       // any result is parsed or stored.
       Subscription rx = ApiHelper.getInstance().getApi(TokenApi.class, "http://v1.shop.example/").token()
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
                    public void onNext(String result) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<RespBean<String>>() {
                        }.getType();
                        // Gson returns null for empty input, which is why the next line guards
                        // against a null respBean.
                        RespBean<String> respBean = gson.fromJson(result, type);
                        // a missing token must stay empty instead of becoming the text "null"
                        Object success = respBean == null ? null : respBean.getSuccess();
                        String tokens = success == null ? "" : String.valueOf(success);
                        // An empty token leaves any previously stored token untouched and only
                        // writes a log line.
                        if (!TextUtils.isEmpty(tokens)) {
                            SharedUtils.getInstance().setToken(tokens);
                        } else {
                            NiceLog.e("token is null !");
                        }

                        // The callback receives the unparsed reply, so it can inspect the full
                        // response whether or not a token was saved.
                        if (mCallBack != null) {
                            mCallBack.tokenCallBack(result);
                        }

                    }
                });
        // The subscription is passed to the base class's addSubscription.
        addSubscription(rx);
    }
}
