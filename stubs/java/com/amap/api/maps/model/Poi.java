/*
 * Stand-in for the AMap SDK's point of interest, com.amap.api.maps.model.Poi (name, coordinate,
 * POI id), used as a navigation start, way point or destination.
 */
package com.amap.api.maps.model;

public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }
}
