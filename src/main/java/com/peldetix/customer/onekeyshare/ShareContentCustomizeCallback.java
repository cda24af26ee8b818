package com.peldetix.customer.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Lets the caller fill in the share parameters for the platform the user picked, just before
 * OnekeyShare shares them.
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
