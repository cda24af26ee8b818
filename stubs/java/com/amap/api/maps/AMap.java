/*
 * Stand-in for the AMap (Gaode) map SDK's map controller, com.amap.api.maps.AMap. There are no map
 * tiles here: the map keeps its camera (target and zoom, clamped to the zoom limits) and lists its
 * markers as rows of the MapView. Tapping a marker row goes to the marker-click listener (if it
 * does not consume the tap, the marker's info window opens, as in the SDK); the info window is the
 * title row under the marker and tapping it goes to the info-window listener. My-location uses the
 * platform LocationManager: fixes from the enabled providers reach the my-location listener, once
 * for the SHOW/LOCATE types and every interval for the others.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final float MAX_ZOOM = 19f;

    private final Context context;
    private final LinearLayout markerRows;
    private final TextView cameraText;
    /** Each marker with its info-window row. */
    private final Map<Marker, TextView> infoWindows = new LinkedHashMap<>();

    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationListener locationListener;
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    private float cameraZoom = 10f;
    private float minZoom = 3f;

    AMap(Context context, LinearLayout markerRows, TextView cameraText) {
        this.context = context;
        this.markerRows = markerRows;
        this.cameraText = cameraText;
        showCamera();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (locationListener != null) {
            stopLocating();
            startLocating();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationListener == null) {
            startLocating();
        } else if (!enabled) {
            stopLocating();
        }
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = Math.min(zoom, MAX_ZOOM);
        moveCamera(cameraTarget, cameraZoom);
    }

    /**
     * Moves the camera at once, with no animation, unlike the SDK, whose animateCamera animates
     * the move; the zoom is still clamped to the zoom limits by moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update.target, update.zoom);
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double latSum = 0;
        double lngSum = 0;
        for (MarkerOptions option : options) {
            final Marker marker = new Marker(this, option);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setAlpha(option.getAlpha());
            TextView markerView = new TextView(context);
            markerView.setText(option.getSnippet() != null ? option.getSnippet() : String.valueOf(option.getPosition()));
            markerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                        marker.showInfoWindow();
                    }
                }
            });
            TextView infoWindow = new TextView(context);
            infoWindow.setText(option.getTitle());
            infoWindow.setVisibility(View.GONE);
            infoWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            row.addView(markerView);
            row.addView(infoWindow);
            markerRows.addView(row);
            infoWindows.put(marker, infoWindow);
            added.add(marker);
            if (option.getPosition() != null) {
                latSum += option.getPosition().latitude;
                lngSum += option.getPosition().longitude;
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(new LatLng(latSum / added.size(), lngSum / added.size()), cameraZoom);
        }
        return added;
    }

    /** Stand-in only: opens the given marker's info window (null: none) and closes the others. */
    public void showInfoWindowOf(Marker shown) {
        for (Map.Entry<Marker, TextView> entry : infoWindows.entrySet()) {
            boolean show = entry.getKey() == shown;
            entry.getKey().setInfoWindowShown(show);
            entry.getValue().setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap.camera.lat", cameraTarget.latitude);
        outState.putDouble("amap.camera.lng", cameraTarget.longitude);
        outState.putFloat("amap.camera.zoom", cameraZoom);
    }

    void onRestoreInstanceState(Bundle state) {
        if (state != null && state.containsKey("amap.camera.lat")) {
            moveCamera(new LatLng(state.getDouble("amap.camera.lat"), state.getDouble("amap.camera.lng")),
                    state.getFloat("amap.camera.zoom"));
        }
    }

    void destroy() {
        stopLocating();
        markerRows.removeAllViews();
        infoWindows.clear();
    }

    private void moveCamera(LatLng target, float zoom) {
        cameraTarget = target;
        cameraZoom = Math.max(minZoom, Math.min(MAX_ZOOM, zoom));
        showCamera();
    }

    private void showCamera() {
        cameraText.setText(String.format(java.util.Locale.US, "%.6f, %.6f  zoom %.1f",
                cameraTarget.latitude, cameraTarget.longitude, cameraZoom));
    }

    private void startLocating() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        final int type = myLocationStyle.getMyLocationType();
        final boolean once = type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (once) {
                    stopLocating();
                }
                if (type != MyLocationStyle.LOCATION_TYPE_SHOW) {
                    moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), cameraZoom);
                }
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : manager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0f,
                            locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // No location permission: the map shows no position, as the SDK does.
            locationListener = null;
        }
    }

    private void stopLocating() {
        if (locationListener == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
        locationListener = null;
    }
}
