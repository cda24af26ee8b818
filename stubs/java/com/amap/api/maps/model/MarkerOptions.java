/*
 * Stand-in for the AMap map SDK's marker description, com.amap.api.maps.model.MarkerOptions
 * (position, title, snippet, alpha, animation period), read by AMap.addMarkers.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    private float alpha = 1.0f;
    private int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Frames per icon when the marker animates; the SDK treats values below 1 as 1. */
    public MarkerOptions period(int period) {
        this.period = Math.max(1, period);
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getPeriod() {
        return period;
    }
}
