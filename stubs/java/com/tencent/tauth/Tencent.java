/*
 * Stand-in for the Tencent (QQ) open SDK's entry point, com.tencent.tauth.Tencent.
 * QQ sign-in is not available here: login() reports an error to its listener (posted to the main
 * thread, as the SDK's own results arrive), so no session is ever obtained and isSessionValid()
 * stays false unless the caller sets a token itself. No SDK screen is ever started, so
 * onActivityResultData() has nothing to deliver.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** The error code the stand-in reports: the QQ service cannot be reached. */
    public static final int ERROR_NOT_AVAILABLE = -6;

    private static Tencent sInstance;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    /** As in the SDK, one instance per app id is kept and handed out again. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (sInstance == null || !sInstance.qqToken.getAppId().equals(appId)) {
            sInstance = new Tencent(appId);
        }
        return sInstance;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ sign-in is not available",
                            "no QQ client or QQ service in this build"));
                }
            });
        }
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }
}
