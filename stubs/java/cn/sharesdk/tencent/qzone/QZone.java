/*
 * Stand-in for ShareSDK's QZone platform, cn.sharesdk.tencent.qzone.QZone: a named Platform that, like
 * every stand-in platform, reports sharing and sign-in as not available.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
