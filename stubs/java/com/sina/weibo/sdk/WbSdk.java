/*
 * Stand-in for the Weibo SDK's set-up call, com.sina.weibo.sdk.WbSdk. Keeps the app's AuthInfo;
 * Weibo sign-in itself is not available here (see SsoHandler).
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
