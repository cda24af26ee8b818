/*
 * Stand-in for ShareSDK's QQ friends platform, cn.sharesdk.tencent.qq.QQ: a named Platform that, like
 * every stand-in platform, reports sharing and sign-in as not available.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
