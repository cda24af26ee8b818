/*
 * Stand-in for the AMap navigation SDK's route page, com.amap.api.navi.AmapRouteActivity (declared
 * in the app's manifest). It plans no route: it shows the start ("我的位置" when none is given), the
 * destination with its coordinate, and that route planning is not available in this build.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

import java.util.Locale;

public class AmapRouteActivity extends Activity {

    public static final String EXTRA_START = "amap.navi.start";
    public static final String EXTRA_END = "amap.navi.end";

    static Intent newIntent(Context context, AmapNaviParams params) {
        Intent intent = new Intent(context, AmapRouteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_START, describe(params == null ? null : params.getStart(), "我的位置"));
        intent.putExtra(EXTRA_END, describe(params == null ? null : params.getEnd(), "未指定"));
        return intent;
    }

    private static String describe(Poi poi, String none) {
        if (poi == null) {
            return none;
        }
        if (poi.getCoordinate() == null) {
            return poi.getName();
        }
        return String.format(Locale.US, "%s (%.6f, %.6f)", poi.getName(),
                poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("起点：" + getIntent().getStringExtra(EXTRA_START)
                + "\n终点：" + getIntent().getStringExtra(EXTRA_END)
                + "\n\n路线规划不可用（此版本没有导航服务）");
        setContentView(text);
    }
}
