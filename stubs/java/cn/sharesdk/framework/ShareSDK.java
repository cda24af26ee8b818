/*
 * Stand-in for ShareSDK's entry point, cn.sharesdk.framework.ShareSDK: hands out the stand-in
 * platforms (one instance per name, as ShareSDK does; null for an unknown name). Every platform
 * reports itself as not available when asked to share or sign in.
 */
package cn.sharesdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Map<String, Platform> platforms;

    private static synchronized Map<String, Platform> platforms() {
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new SinaWeibo(), new QQ(), new QZone()}) {
                platforms.put(p.getName(), p);
            }
        }
        return platforms;
    }

    public static Platform getPlatform(String name) {
        return platforms().get(name);
    }

    public static Platform[] getPlatformList() {
        return platforms().values().toArray(new Platform[0]);
    }
}
