/*
 * Stand-in for ShareSDK's Sina Weibo platform, cn.sharesdk.sina.weibo.SinaWeibo: a named Platform that, like
 * every stand-in platform, reports sharing and sign-in as not available.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
