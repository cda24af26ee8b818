/*
 * Stand-in for the AMap navigation SDK's ready-made route page, com.amap.api.navi.AmapNaviPage.
 * There is no navigation engine or route service here: showRouteActivity opens the stand-in route
 * page (AmapRouteActivity, which the app's manifest declares as the SDK asks) for the destination,
 * and tells the callback that navigation failed to start (onInitNaviFailure, posted to the main
 * thread).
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
        context.startActivity(AmapRouteActivity.newIntent(context, params));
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
