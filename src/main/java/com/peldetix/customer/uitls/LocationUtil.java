package com.peldetix.customer.uitls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import com.peldetix.customer.views.activitys.MainActivity;

/**
 * 获取当前位置信息
 */

public class LocationUtil {
    /**
     * Request code passed to requestPermissions. The permission result callback receives it back.
     */
    private static final int REQUEST_LOCATION = 2110;

    private static boolean gpsIsOpen(LocationManager myLocationManager, Context context) {
        boolean isOpen = true;

        if (!myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isOpen = false;
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    private static boolean netWorkIsOpen(LocationManager myLocationManager, Context context) {
        boolean netIsOpen = true;

        if (!myLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            netIsOpen = false;
        } else {
            netIsOpen = true;
        }
        return netIsOpen;
    }

    /**
     * Network is tried first and GPS only when network is disabled, so at most one provider is
     * queried. Returns that provider's last known fix, or null if there is none, neither is
     * enabled or location permission is not yet granted. Later fixes go to locationListener.
     */
    public static Location getLocation(final Context context, LocationListener locationListener) {

        LocationManager myLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location bestLocation = null;
        Location l1 = null;
        Location l2 = null;
        // 设置查找条件
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);// 设置为最大精度
        criteria.setAltitudeRequired(false);// 不要求海拔信息
        criteria.setBearingRequired(false);// 不要求方位信息
        criteria.setCostAllowed(true);// 是否允许付费
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 对电量的要求
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // context must be a MainActivity here, or the cast throws. The request is
            // asynchronous, so no fix is available until the user answers.
            ActivityCompat.requestPermissions((MainActivity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return null;
        }


        if (netWorkIsOpen(myLocationManager, context)) {
            myLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 2000, 5.0f, locationListener);
            l2 = myLocationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else if (gpsIsOpen(myLocationManager, context)) {
            myLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5.0f, locationListener);
            l1 = myLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (l1 == null && l2 == null) {
            bestLocation = null;
        }
        if (l1 != null && l2 != null) {
            if (l1.getTime() < l2.getTime()) {
                bestLocation = l2;
            } else {
                bestLocation = l1;
            }
        } else if (l1 == null) {
            bestLocation = l2;
        } else {
            bestLocation = l1;
        }

        return bestLocation;
    }


}
