/*
 * Stand-in for the AMap (Gaode) map view, com.amap.api.maps.MapView. It draws no map: it shows the
 * camera position and one row per marker of its AMap (see AMap). The lifecycle calls are kept:
 * onCreate restores the saved camera, onSaveInstanceState saves it, onDestroy stops locating and
 * drops the markers; onResume/onPause have nothing to render.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView cameraText = new TextView(context);
        LinearLayout markerRows = new LinearLayout(context);
        markerRows.setOrientation(LinearLayout.VERTICAL);
        content.addView(cameraText);
        content.addView(markerRows);
        addView(content);
        map = new AMap(context, markerRows, cameraText);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        map.onRestoreInstanceState(savedInstanceState);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        map.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        map.destroy();
    }
}
