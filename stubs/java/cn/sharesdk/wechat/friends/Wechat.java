/*
 * Stand-in for ShareSDK's WeChat friends platform, cn.sharesdk.wechat.friends.Wechat: a named Platform that, like
 * every stand-in platform, reports sharing and sign-in as not available.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
