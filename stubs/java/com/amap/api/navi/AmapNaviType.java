/*
 * Stand-in for the AMap navigation SDK's travel mode, com.amap.api.navi.AmapNaviType
 * (only the mode the app uses).
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
