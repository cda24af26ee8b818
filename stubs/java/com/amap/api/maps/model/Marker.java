/*
 * Stand-in for the AMap map SDK's marker, com.amap.api.maps.model.Marker. It belongs to the
 * stand-in AMap, which shows it as a row of the MapView; at most one info window (the title row
 * under the marker) is shown at a time.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        map.showInfoWindowOf(this);
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            map.showInfoWindowOf(null);
        }
    }

    /** Stand-in only: set by AMap when it shows or hides this marker's info window. */
    public void setInfoWindowShown(boolean shown) {
        infoWindowShown = shown;
    }
}
