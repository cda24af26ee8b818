package com.peldetix.customer.uitls;

import com.peldetix.customer.BuildConfig;

/**
 * App-wide facts: the version name and the screen size in pixels (set by CustApplication at
 * start-up).
 */
public class AppUtil {

    public static int screenWidth;
    public static int screenHeight;

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
