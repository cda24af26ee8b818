/*
 * Submits a first comment with a score on an order item as a URL-encoded form POST and hands the
 * outcome to the view callback. submitComment sends skuID, merchantID and the score alongside the
 * order id. It puts firstPost under the form key "post", then appends any extra pairs. The request
 * carries the stored session id as its cookie and is queued on a fresh OkHttpClient. Errors go to
 * showError, and replies go to dataCallBack tagged "order" with the first_comment module type.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ISubmitCommentServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SubmitFirstCommentImpl extends BaseServerImpl implements ISubmitCommentServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;


    public SubmitFirstCommentImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }

    @Override
    public void submitComment(String orderID, String skuID, String merchantID, String score, String firstPost,
                              Map<String, String> params) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderID", orderID);
        builder.add("skuID", skuID);
        builder.add("merchantID", merchantID);
        builder.add("score", score);
        // The first comment text travels under the key "post", the same key the follow-up endpoint
        // uses.
        builder.add("post", firstPost);

        // A null params map simply adds nothing; duplicate keys from it are appended rather than
        // overwriting the fixed fields.
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.add(key, params.get(key));
            }
        }

        RequestBody requestBody = builder.build();

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder request_builder = new Request.Builder().url("http://v1.shop.example/ec/post/post");
        request_builder.addHeader("X-Requested-With", "ec.native");
        // The session id from SharedUtils becomes the full cookie header value.
        request_builder.addHeader("cookie", SharedUtils.getInstance().getSID());
        request_builder.method("POST", requestBody);
        Request request = request_builder.build();

        Call mcall = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp background thread once the call finishes, so
        // dataCallBack and showError are not called on the main thread.
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (mCallBack != null) {
                    mCallBack.showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //用缓存
                if (response.cacheResponse() != null) {
                    // For a cache hit, the delivered string is the cached Response's toString form
                    // rather than the response body.
                    String result = response.cacheResponse().toString();
                    NiceLog.d("cache---" + result);
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.first_comment);
                    }

                } else {
                    //用网络
                    String result = response.body().string();
                    // The body has already been consumed by string() above. The network response's
                    // description is only logged, after the callback.
                    String result2 = response.networkResponse().toString();
                    if (mCallBack != null) {
                        mCallBack.dataCallBack(result, "order", Constants.ModuleType.SUB_Module.first_comment);
                    }
                    NiceLog.d("network---" + result2);
                }
            }
        });
    }
}
