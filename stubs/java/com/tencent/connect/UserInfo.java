/*
 * Stand-in for the Tencent (QQ) open SDK's profile request, com.tencent.connect.UserInfo.
 * There is no QQ service here: getUserInfo() reports an error to its listener (posted to the main
 * thread), saying whether the session was missing or the service is unavailable.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final String message = token == null || !token.isSessionValid()
                ? "no valid QQ session" : "QQ service is not available";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, message, null));
            }
        });
    }
}
