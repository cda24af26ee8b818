/*
 * Stand-in for com.ajguan.library (EasyRefreshLayout), which is not served here. COMMON_MODEL lets
 * EasyRefreshLayout start a load-more once its content has reached the bottom; NONE turns load-more
 * off. The library's ADVANCE_MODEL is not used by the app and not written.
 */
package com.ajguan.library;

public enum LoadModel {
    COMMON_MODEL,
    NONE
}
