/*
 * Stand-in for the Tencent (QQ) open SDK's session token, com.tencent.connect.auth.QQToken.
 * Holds the app id, open id and access token with its expiry; the session is valid only when a
 * token and open id were set and the expiry lies ahead. The stand-in never obtains a token itself.
 */
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn is the lifetime in seconds, as the QQ login result gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expireTimeMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public boolean isSessionValid() {
        return accessToken != null && accessToken.length() > 0
                && openId != null && openId.length() > 0
                && System.currentTimeMillis() < expireTimeMillis;
    }
}
