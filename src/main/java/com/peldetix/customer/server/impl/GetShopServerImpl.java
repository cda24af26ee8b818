/*
 * Looks up shops near a coordinate with a hand-built OkHttp GET request and reports the result to
 * the view callback. Longitude, latitude, radius and an extra query fragment are concatenated into
 * the URL, and the stored session id travels as a cookie. The call is queued, so getShop returns
 * immediately. Callbacks run on OkHttp's background thread rather than the main thread. A network
 * reply with status 200 goes to dataCallBack tagged "product" and get_shop. Other statuses and I/O
 * failures go to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetShopServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetShopServerImpl extends BaseServerImpl implements IGetShopServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetShopServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getShop(String longitude, String latitude, String radius, String params) {
        OkHttpClient mokhttpclient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // Values are inserted exactly as given with no URL encoding; longitude "120.1", latitude
        // "30.2", radius "500" and params "k=v" yield
        // longitude=120.1&latitude=30.2&radius=500&k=v.
        builder.url("http://v1.shop.example/pharmacies/locate?longitude=" + longitude + "&latitude=" + latitude + "&radius=" + radius + "&" + params);
        builder.addHeader("X-Requested-With", "ec.native");
        // The cookie header carries whatever SharedUtils holds as the session id at the moment of
        // the call.
        builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        builder.method("GET", null);
        Request request = builder.build();
        Call mcall = mokhttpclient.newCall(request);
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) {
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cache-served response skips both the body read and the status check below.
                if (response.cacheResponse() != null) {
                    String res = response.cacheResponse().toString();
                    NiceLog.d("cache---" + res);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(res, "product", Constants.ModuleType.SUB_Module.get_shop);
                    }
                } else {
                    // The body is read and closed before the status is checked, so it is consumed
                    // even when the reply becomes an error.
                    String result = response.body().string();
                    // Only exactly 200 counts as success; 201 or 404 reach showError as the bare
                    // code text, such as "404".
                    if (response.code() != 200) {
                        if (mCallBack != null) {
                            mCallBack.showError(String.valueOf(response.code()));
                        }
                    } else {
                        String res = response.networkResponse().toString();
                        if (mCallBack != null) {
                            mCallBack.dataCallBack(result, "product", Constants.ModuleType.SUB_Module.get_shop);
                        }
                        // Logged after the callback, so an exception thrown in the view's handler
                        // stops this log line.
                        NiceLog.d("network---" + res);
                    }
                }
            }
        });
    }
}
