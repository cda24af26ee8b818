/*
 * Stand-in for com.youth.banner (Banner 1.4.x), which is not served here. The style and indicator
 * position constants the app uses, with the library's values (the app also passes 6 and 7 raw).
 */
package com.youth.banner;

public class BannerConfig {
    /** Banner styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator positions. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
