/*
 * Posts key/value pairs to the offline token exchange endpoint with a hand-built OkHttp request
 * and reports the reply to the view callback. The map's entries become form fields, the session id
 * from SharedUtils is sent as a cookie, and the call is queued so the method returns at once.
 * OkHttp invokes the callback on its background thread, not the main thread. Network replies are
 * passed on without a status check, tagged "product" and offline_exchange. I/O failures go to
 * showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetTokenForOfflineServer;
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

public class GetTokenForOfflineServerImpl extends BaseServerImpl implements IGetTokenForOfflineServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * bind is stored but the OkHttp path below never applies it, so the request is not tied to a
     * lifecycle.
     */
    public GetTokenForOfflineServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getTokenForOffline(Map<String, String> params) {
        // Each map entry becomes one form field in the map's iteration order; an empty map sends
        // an empty form, and a null map throws at keySet before any request is made.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        RequestBody requestBody = builder.build();
        OkHttpClient mokhttpclient = new OkHttpClient();
        Request.Builder request_builder = new Request.Builder();
        request_builder.url("http://v1.shop.example/items/exchange_offline_token_by_shopping_cart_ids?" + params);
        request_builder.addHeader("X-Requested-With", "ec.native");
        request_builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        // A POST with the form body; setting the method after the URL and headers is fine, since
        // the builder gathers everything until build().
        request_builder.method("POST", requestBody);
        Request request = request_builder.build();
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
                // When OkHttp served the response from its cache, no body is read and the cached
                // Response's string form is passed on.
                if (response.cacheResponse() != null) {
                    String res = response.cacheResponse().toString();
                    NiceLog.d("cache---" + res);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(res, "product", Constants.ModuleType.SUB_Module.offline_exchange);
                    }
                } else {
                    // The body can be read only once; the string is taken before the callback so
                    // the view gets the full text.
                    String result = response.body().string();
                    String res = response.networkResponse().toString();
                    if (mCallBack != null) {
                        // Error statuses are not filtered here, so the view must tell failures
                        // apart from the body.
                        mCallBack.dataCallBack(result, "product", Constants.ModuleType.SUB_Module.offline_exchange);
                    }
                    NiceLog.d("network---" + res);
                }
            }
        });
    }
}
