/*
 * Signs in through a third-party OAuth provider by POSTing the provider's code or token to
 * account/oauth/{type}. The request carries the current session cookie. On a network response, the
 * Set-Cookie header is saved as the new session id, so later requests from other servers send it.
 * The body then goes to the view callback with the "login" tag and the other_login module, and
 * transport failures go to showError.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IOtherLoginServer;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OtherLoginImpl extends BaseServerImpl implements IOtherLoginServer {
    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    /**
     * callBack may be null, and each response path checks for that; bind is stored with it.
     */
    public OtherLoginImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void otherLogin(String type, String code) {
        FormBody.Builder builder = new FormBody.Builder();
        // One provider type sends its value as "code"; every other type sends the same argument as
        // "accessToken".
        if(type.equals("wechat")) {
            builder.add("code", code);
        }else {
            builder.add("accessToken", code);
        }
        RequestBody requestBody = builder.build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder()
                .url("http://api.shop.example/account/oauth/"+type);
        requestBuilder.addHeader("X-Requested-With","ec.native");
        requestBuilder.addHeader("cookie", SharedUtils.getInstance().getSID());
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        Call mcall = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a worker thread, not the Android main thread.
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallBack != null) mCallBack.showError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cached answer leaves the stored session id unchanged and reports the cache
                // response's toString text.
                if (null != response.cacheResponse()) {
                    String str = response.cacheResponse().toString();
                    NiceLog.d("cache---" + str);
                    if (mCallBack != null) mCallBack.dataCallBack(str,"login", Constants.ModuleType.SUB_Module.other_login);
                } else {
                    String responseData = response.body().string();
                    String str = response.networkResponse().toString();
                    // Saving the cookie before dataCallBack means the view already sees the new
                    // session when it reacts to the login result; a missing header gives null.
                    String header = response.header("Set-Cookie");
                    SharedUtils.getInstance().setSID(header);
                    if (mCallBack != null) mCallBack.dataCallBack(responseData,"login", Constants.ModuleType.SUB_Module.other_login);
                    NiceLog.d("network---" + str);

                }
            }
        });

    }
}
