/*
 * Fetches the coupons available for a set of items with a plain OkHttp GET, not the Rx pipeline
 * the sibling classes use, and passes the reply text to the view callback. The caller supplies the
 * whole query string, and the session id from SharedUtils goes out as the cookie header. OkHttp
 * runs the success or failure callback on one of its own worker threads, not the Android main
 * thread, so whatever mCallBack does runs there. Both response branches tag the data with "order"
 * and the coupon_as_item module id so the view can route it.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetCouponListWithProductServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 优惠券列表+ product
 * </pre>
 */
public class GetCouponListWithProductServerImpl extends BaseServerImpl implements IGetCouponListWithProductServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public GetCouponListWithProductServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void getCouponListWithProduct(String params) {
        OkHttpClient client = new OkHttpClient();
        // params is appended after "?" exactly as given, so the caller must pass already encoded
        // key=value pairs joined by "&". An empty string leaves the URL ending in "?".
        Request.Builder builder = new Request.Builder().url("http://v1.shop.example/product/user_coupons/available_with_items?" + params);
        builder.addHeader("X-Requested-With", "ec.native");
        // The stored session id is sent as the raw cookie header value, so the server sees
        // whatever string SharedUtils holds.
        builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        builder.method("GET", null);
        Request request = builder.build();
        Call mcall = client.newCall(request);
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) {
                    // Only the exception message reaches the view, and getMessage() can be null.
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.cacheResponse() != null) {
                    String results = response.cacheResponse().toString();
                    NiceLog.d("cache---" + results);
                    if (mCallBack != null) {
                        //第一个responseType代表要回调的数据处理类型，第二个responseType代表模块ID
                        mCallBack.dataCallBack(results, "order", Constants.ModuleType.SUB_Module.coupon_as_item);
                    }
                } else {
                    // body().string() reads the whole body into memory and closes it, so the body
                    // can be read only once in this branch.
                    String results = response.body().string();
                    String netResult = response.networkResponse().toString();
                    if (mCallBack != null) {
                        //第一个responseType代表要回调的数据处理类型，第二个responseType代表模块ID
                        mCallBack.dataCallBack(results, "order", Constants.ModuleType.SUB_Module.coupon_as_item);
                    }
                    NiceLog.d("network---" + netResult);
                }
            }
        });
    }
}
