/*
 * Stand-in for the AMap map SDK's com.amap.api.maps.CameraUpdateFactory (the one factory method
 * the app uses).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
