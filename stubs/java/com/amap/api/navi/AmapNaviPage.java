/*
 * Stand-in for the AMap navigation SDK's ready-made route page, com.amap.api.navi.AmapNaviPage.
 * There is no navigation engine or route service here: showRouteActivity opens no page and tells
 * the callback that navigation failed to start (onInitNaviFailure, posted to the main thread).
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitNaviFailure();
            }
        });
    }
}
