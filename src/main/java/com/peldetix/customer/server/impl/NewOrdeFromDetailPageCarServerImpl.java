/*
 * Places an order from the detail page cart with a plain OkHttp GET instead of the Rx API helper.
 * The caller supplies a ready-made query string, which is appended to the items endpoint, and the
 * stored session id is sent as the cookie header. The call is enqueued asynchronously. A failure
 * goes to showError, and a reply goes to the callback as "order" tagged new_order_buy, the same
 * key and tag the direct order class uses.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.INewOrderForShopCarServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewOrdeFromDetailPageCarServerImpl extends BaseServerImpl implements INewOrderForShopCarServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public NewOrdeFromDetailPageCarServerImpl(IViewCallBack callBack, LifecycleTransformer lifecycleTransformer) {
        this.mCallBack = callBack;
        this.bind = lifecycleTransformer;
    }

    @Override
    public void newOrderForShopCar(String params) {

        // 从详情页面产品购物车下单, params 为拼接好的查询参数
        OkHttpClient okHttpClient = new OkHttpClient();

        // params is appended after "?" without encoding, so it must already be a URL-encoded query
        // string; an empty string leaves a trailing "?".
        Request.Builder builder = new Request.Builder().url("http://api.example/items/online?" + params);
        builder.addHeader("X-Requested-With", "ec.native");
        // The SID is read when this method runs, so the session value current at that moment is
        // what gets sent.
        builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        // A GET request must have a null body; OkHttp rejects a body for GET.
        builder.method("GET", null);

        Request request = builder.build();

        Call mcall = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, not
        // the Android main thread, unlike the Rx-based classes.
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) {
                    // Error text may be null; it is passed on unchanged.
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.cacheResponse() != null) {
                    String s = response.cacheResponse().toString();
                    NiceLog.d("cache---" + s);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(s, "order", Constants.ModuleType.SUB_Module.new_order_buy);
                    }
                } else {
                    // body().string() reads the whole body into memory and can be consumed only
                    // once per response.
                    String result = response.body().string();
                    String result1 = response.networkResponse().toString();
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.new_order_buy);
                    }
                    NiceLog.d("network---" + result1);
                }

            }
        });
    }
}
