/*
 * Holds app-wide constants read by other code: a request header value, the server base address and
 * the public file path under it, keys and a permission scope for third-party login and sharing, a
 * share page address and a login-again identifier. Most fields are final, but CHANNEL and the two
 * app-key fields are plain static and can be reassigned at run time.
 */
package com.peldetix.customer;

public class Config {

    public static final String X_REQUESTED_WITH = "ec.native";

//    生产服务器电商接口全部配置
    public final static String AUTH_LOGIN = "auth_login";
    public final static String IM_ID = "YOUR_IM_SERVICE_ID";

//    线上生产环境
    public final static String BASE_URL = "http://v1.shop.example/";
    /**
     * Uses the same host as BASE_URL, so a server move must change both together.
     */
    public final static String IMAGE_PATH = "http://v1.shop.example/file/public/";

    public static String CHANNEL = "";
    public static String RONGCLOUD_APPKEY_DEBUG = "YOUR_RONGCLOUD_APPKEY_DEBUG";
    public static String RONGCLOUD_APPKEY = "YOUR_RONGCLOUD_APPKEY";

    public final static String REDIRECT_URL = "http://www.baidu.com";
    /*************************分享**********************************************/
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Built by concatenation into one comma-separated list with no spaces, so each added
     * permission needs its own leading or trailing comma.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public final static String LOAD_URL = "http://www.shop.example/html/share.html";

    public final static String LOGIN_AGAIN = "com.customer.backlogin";

}
