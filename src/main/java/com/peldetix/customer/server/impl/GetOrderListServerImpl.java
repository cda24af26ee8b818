/*
 * Fetches a page of order data with a hand-built OkHttp GET request and passes the outcome to the
 * view callback. The caller's paging values and raw query fragment go into the URL, and the stored
 * session id is sent as a cookie. The call is queued, so getOrderList returns at once. The result
 * arrives later on OkHttp's background callback thread, not the Android main thread, as showError
 * with the exception message or as dataCallBack tagged "order" and order_list.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetOrderListServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetOrderListServerImpl extends BaseServerImpl implements IGetOrderListServer {

    /**
     * Result receiver; when it is null, successes and failures are both dropped without notice.
     */
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetOrderListServerImpl(IViewCallBack iCallBack, LifecycleTransformer bind) {
        this.mCallBack = iCallBack;
        this.bind = bind;
    }

    @Override
    public void getOrderList(long drop, int take, String params) {
        OkHttpClient mokhttpclient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // params is appended verbatim after "&", so it must already be encoded key=value text;
        // drop 20, take 10 and params "a=1" give the query drop=20&take=10&a=1.
        builder.url("http://v1.shop.example/product/orders/by_self?drop=" + drop + "&take=" + take + "&" + params);
        builder.addHeader("X-Requested-With", "ec.native");
        builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        builder.method("GET", null);
        Request request = builder.build();
        Call mcall = mokhttpclient.newCall(request);
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) {
                    // Reached for connection-level failures such as timeouts; the message handed
                    // on can be null.
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Chooses between a cache-served response and a network one; only the network
                // branch reads the body.
                if (response.cacheResponse() != null) {
                    String res = response.cacheResponse().toString();
                    NiceLog.d("cache---" + res);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(res, "order", Constants.ModuleType.SUB_Module.order_list);
                    }
                } else {
                    // string() reads and closes the body, so it can be called just once per
                    // response. No status check follows, so an error status still reaches
                    // dataCallBack.
                    String result = response.body().string();
                    String res = response.networkResponse().toString();
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.order_list);
                    }
                    NiceLog.d("network---" + res);
                }
            }
        });
    }
}
