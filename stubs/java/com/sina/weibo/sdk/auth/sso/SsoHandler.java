/*
 * Stand-in for the Weibo SDK's sign-in handler, com.sina.weibo.sdk.auth.sso.SsoHandler. Weibo
 * sign-in is not available here: authorize() opens nothing and reports failure to its listener
 * (posted to the main thread), so authorizeCallBack() never has a result to deliver.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String message = WbSdk.getAuthInfo() == null
                ? "WbSdk.install was not called" : "Weibo sign-in is not available in this build";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage("-1", message));
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
