/*
 * Sends one GET to the Weibo users/show endpoint, with the token and uid in the query string, on a
 * new OkHttpClient per call. The body goes to dataCallBack tagged "user_info" and the sina module,
 * and a network failure goes to showError. Both run on OkHttp's thread, not the UI thread.
 */
package com.peldetix.customer.otherserver;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the Weibo user's profile (name) for a third-party sign-in; openid is the Weibo uid.
 * Reports the raw JSON on the OkHttp thread.
 */
public class SinaChatImp {
    private IViewCallBack mCallBack;

    public SinaChatImp(IViewCallBack callBack) {
        mCallBack = callBack;
    }

    public void doGet(String accessToken, String openid) {
        Request request = new Request.Builder()
                .url("https://api.weibo.com/2/users/show.json?access_token=" + accessToken + "&uid=" + openid)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                if (mCallBack != null) mCallBack.showError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, errors included, reaches dataCallBack with its body, so the
                // receiver must check the JSON.
                String body = response.body().string();
                if (mCallBack != null) mCallBack.dataCallBack(body, "user_info", Constants.ModuleType.SUB_Module.sina);
            }
        });
    }
}
