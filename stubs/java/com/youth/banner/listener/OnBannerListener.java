/*
 * Stand-in for com.youth.banner (Banner 1.4.x), which is not served here. Told the 0-based index of
 * the tapped page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
