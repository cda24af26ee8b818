/*
 * Sends a GET for coupons available to shopping-cart items, with the caller's query string
 * appended, and reports the result to the view callback. A new OkHttpClient runs the request
 * asynchronously with the X-Requested-With header and the saved session cookie. Failures reach
 * showError. Responses reach dataCallBack with the "order" tag and the new_order_shopcar module,
 * which are the same identifiers that NewOrderForShopCarForShopCarServerImpl uses, so a view
 * receiving both sees identical tags.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IProductsAvaiableCouponsServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderProductsAvailableCouponsServerImpl extends BaseServerImpl implements IProductsAvaiableCouponsServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * callBack may be null, since every response path checks for that before calling it.
     */
    public OrderProductsAvailableCouponsServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void productsAvailableCoupons(String params) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder()
                .url("http://api.shop.example/items/online/by_shopping_cart_item?"+ params);
        requestBuilder.addHeader("X-Requested-With","ec.native");
        // The cookie sent is whatever setSID last stored, which is the Set-Cookie value from the
        // most recent OAuth login or bind response.
        requestBuilder.addHeader("cookie", SharedUtils.getInstance().getSID());
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        Call mcall = okHttpClient.newCall(request);
        // OkHttp invokes these callbacks on its own worker thread, not the Android main thread, so
        // the view callback runs off the UI thread.
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) mCallBack.showError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cached answer is reported as the cache response's toString text, while the
                // else branch reads the actual body.
                if (null != response.cacheResponse()) {
                    String str = response.cacheResponse().toString();
                    NiceLog.d("cache---" + str);
                    if (mCallBack != null) mCallBack.dataCallBack(str,"order", Constants.ModuleType.SUB_Module.new_order_shopcar);
                } else {
                    // The body can be read only once; string() also closes it.
                    String responseData = response.body().string();
                    String str = response.networkResponse().toString();
                    if (mCallBack != null) mCallBack.dataCallBack(responseData,"order", Constants.ModuleType.SUB_Module.new_order_shopcar);
                    NiceLog.d("network---" + str);

                }
            }
        });

    }
}
