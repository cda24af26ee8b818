/*
 * Stand-in for the AMap navigation SDK's position update, com.amap.api.navi.model.AMapNaviLocation.
 * The stand-in navigation never starts, so no instance is ever delivered; only the type is needed.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
