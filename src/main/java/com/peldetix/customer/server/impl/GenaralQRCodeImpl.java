/*
 * Posts a form of key-value pairs to the shop's offline-token endpoint with OkHttp and passes the
 * reply to a view callback. genaralQRCode encodes the map into a form body, adds two headers, one
 * of them the stored session id as the cookie, and enqueues the POST asynchronously. A transport
 * failure goes to showError. A completed response goes to dataCallBack with the genaral_qrcode
 * module type, through either the cache branch or the network branch. Unlike the Rx-based
 * requests, no subscription is registered here.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGenaralQRCodeServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GenaralQRCodeImpl extends BaseServerImpl implements IGenaralQRCodeServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GenaralQRCodeImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;

    }

    @Override
    public void genaralQRCode(Map<String, String> params) {
        // Each map entry becomes one form field in the map's iteration order. For example, {"a":
        // "1", "b": "2"} encodes as a=1&b=2, and an empty map yields an empty body.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        RequestBody requestBody = builder.build();
        // A new client with OkHttp's default settings is created for every call, so nothing is
        // configured here beyond the request itself.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder()
                .url("http://v1.shop.example/items/exchange_offline_token_by_shopping_cart_ids");

        requestBuilder.addHeader("X-Requested-With", "ec.native");
        // The session id from SharedUtils is sent verbatim as the whole cookie header value.
        requestBuilder.addHeader("cookie", SharedUtils.getInstance().getSID());
        requestBuilder.method("POST", requestBody);


        Request request = requestBuilder.build();
        Call mcall = okHttpClient.newCall(request);
        // enqueue returns at once. OkHttp then invokes these callbacks on its own worker thread,
        // not the Android main thread, so the view callback is reached off the UI thread.
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) {
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.cacheResponse() != null) {
                    String str = response.cacheResponse().toString();
                    NiceLog.d("cache---" + str);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(str, "order", Constants.ModuleType.SUB_Module.genaral_qrcode);
                    }
                } else {
                    // string() reads and closes the body, so it can be read only once per
                    // response.
                    String str2 = response.body().string();
                    String data = response.networkResponse().toString();
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(str2, "order", Constants.ModuleType.SUB_Module.genaral_qrcode);
                    }
                    NiceLog.d("network---" + data);
                }

            }
        });
    }
}
