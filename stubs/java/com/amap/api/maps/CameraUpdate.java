/*
 * Stand-in for the AMap map SDK's camera move, com.amap.api.maps.CameraUpdate: the target point and
 * zoom level made by CameraUpdateFactory and applied by AMap.animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
